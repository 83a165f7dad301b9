// Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv, not served here): the
// adapter of an IndexableLayout. It keeps the caller's list itself; notifyDataSetChanged re-reads,
// groups and sorts it. Subclasses make and bind the title rows and the entity (content) rows.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {

    List<T> mDatas;
    OnItemContentClickListener<T> mOnItemContentClickListener;
    /**
     * The layout showing this adapter, set by IndexableLayout.setAdapter.
     */
    IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Keeps the given list itself, not a copy, and shows it.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mOnItemContentClickListener = listener;
    }

    /**
     * Re-reads the list, groups it again and redraws the layout.
     */
    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entity's position in its own list
         * @param currentPosition  the row's position in the shown list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
