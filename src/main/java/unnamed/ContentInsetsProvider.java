/*
 * Exposes four integer content edges, top, bottom, left and right, on top of ContentRectProvider.
 */
package unnamed;

/**
* 提供图表内容的各个边界
*/
public interface ContentInsetsProvider extends ContentRectProvider {
    int getContentTop();

    int getContentBottom();

    int getContentLeft();

    int getContentRight();
}
