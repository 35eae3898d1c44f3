/*
 * Response callback that saves a download response to a file through a FileDownloader built from
 * the URL and target path, then closes the response.
 */
package unnamed;

import java.io.File;

import okhttp3.Response;

public abstract class FileDownloadCallback extends ResponseCallback<File> {

    private FileDownloader downloader;

    public FileDownloadCallback(final String url, final String targetPath) {
        downloader = new FileDownloader(url, targetPath);
        downloader.setCallback(this);
    }

    @Override
    public File convertResponse(final Response response) throws Throwable {
        File file = downloader.saveResponse(response);
        response.close();
        return file;
    }
}
