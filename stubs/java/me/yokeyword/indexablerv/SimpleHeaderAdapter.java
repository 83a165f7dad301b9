// Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv, not served here): a group
// of entities shown above the indexed list, in the given order, under its own title and with its
// own index in the letter bar. Its rows are made, bound and clicked through the given adapter.
package me.yokeyword.indexablerv;

import java.util.List;

public class SimpleHeaderAdapter<T extends IndexableEntity> {

    final IndexableAdapter<T> mAdapter;
    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas;
    /**
     * The layout showing this header, set by IndexableLayout.addHeaderAdapter.
     */
    IndexableLayout mLayout;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        mAdapter = adapter;
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    /**
     * Re-reads the header's list and redraws the layout.
     */
    public void notifyDataSetChanged() {
        if (mLayout != null) {
            mLayout.rebuild();
        }
    }
}
