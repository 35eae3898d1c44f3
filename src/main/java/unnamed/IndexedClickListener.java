/*
 * Click listener bound to a fixed position at construction; each click forwards that position and
 * the clicked view to ItemClickCallback.
 */
package unnamed;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ItemClickCallback target;
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }

    public IndexedClickListener(ItemClickCallback target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        target.onItemClick(position, v);
    }
}
