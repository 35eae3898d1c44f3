/*
 * Copies a successful okhttp response body into targetPath. It creates missing parent directories,
 * streams the body into targetPath + ".part", then deletes any existing target and renames the
 * part file into its place. url only appears in error messages.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * 把下载应答写到目标文件（先写临时文件，写完再改名）。
 */
public class FileDownloader {

    private final String url;
    private final String targetPath;
    private FileDownloadCallback callback;

    public FileDownloader(String url, String targetPath) {
        this.url = url;
        this.targetPath = targetPath;
    }

    public void setCallback(FileDownloadCallback callback) {
        this.callback = callback;
    }

    /** 应答体写入 targetPath；HTTP 出错或没有应答体时抛 IOException */
    public File saveResponse(Response response) throws IOException {
        // Checked before the file system is touched, so a failed response leaves any existing
        // target as it was.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("download failed: " + response.code() + " " + url);
        }
        File target = new File(targetPath);
        File parent = target.getParentFile();
        // mkdirs runs only when the parent is missing, and a false result means it could not be
        // created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File temp = new File(targetPath + ".part");
        // try-with-resources closes both streams, even when a read or write throws. The output is
        // therefore closed before the rename below.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
            // Copies in 8 KiB chunks. read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // && binds tighter than ||. This fails when an existing target cannot be deleted or when
        // the rename fails, and the rename is skipped if the delete failed.
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            throw new IOException("cannot write " + target);
        }
        return target;
    }
}
