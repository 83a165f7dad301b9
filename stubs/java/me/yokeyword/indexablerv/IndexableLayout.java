// Stand-in for the IndexableRecyclerView library (me.yokeyword.indexablerv, not served here): a list
// of an IndexableAdapter's entities grouped under their index letter (the first letter of the
// pinyin of getFieldIndexBy(), "#" for anything else, placed last), with the header adapters above,
// a title row for each group and a letter bar on the right that scrolls to a group. Pinyin comes
// from pinyin4j.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {

    private static final String INDEX_OTHERS = "#";
    /**
     * How long the centre overlay shows the letter last chosen in the letter bar.
     */
    private static final int OVERLAY_SHOW_MS = 500;

    private final RecyclerView mRecyclerView;
    private final LinearLayout mLetterBar;
    private final RowsAdapter mRowsAdapter = new RowsAdapter();
    private final List<SimpleHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    /**
     * The big letter in the middle of the list, null until setOverlayStyle_Center.
     */
    private TextView mOverlay;
    private final Runnable mHideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(mRowsAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLetterBar = new LinearLayout(context);
        mLetterBar.setOrientation(LinearLayout.VERTICAL);
        addView(mLetterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        rebuild();
    }

    public <T extends IndexableEntity> void addHeaderAdapter(SimpleHeaderAdapter<T> headerAdapter) {
        mHeaderAdapters.add(headerAdapter);
        headerAdapter.mLayout = this;
        rebuild();
    }

    /**
     * Shows the letter chosen in the letter bar big in the middle of the list for a moment.
     */
    public void setOverlayStyle_Center() {
        if (mOverlay != null) {
            return;
        }
        int size = dp(72);
        mOverlay = new TextView(getContext());
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Reads the header lists and the adapter's list again and rebuilds the rows and the letter bar.
     */
    void rebuild() {
        mRowsAdapter.mRows.clear();
        mLetterBar.removeAllViews();
        for (SimpleHeaderAdapter<?> header : mHeaderAdapters) {
            addLetter(header.mIndex);
            if (header.mIndexTitle != null) {
                mRowsAdapter.add(new Row(header.mAdapter, header.mIndexTitle, null, -1));
            }
            for (int i = 0; i < header.mDatas.size(); i++) {
                mRowsAdapter.add(new Row(header.mAdapter, null, header.mDatas.get(i), i));
            }
        }
        if (mAdapter != null && mAdapter.mDatas != null) {
            List<Row> contents = new ArrayList<>();
            for (int i = 0; i < mAdapter.mDatas.size(); i++) {
                IndexableEntity entity = mAdapter.mDatas.get(i);
                Row row = new Row(mAdapter, null, entity, i);
                row.pinyin = pinyin(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(row.pinyin);
                row.letter = row.pinyin.length() > 0 && row.pinyin.charAt(0) >= 'A' && row.pinyin.charAt(0) <= 'Z'
                        ? row.pinyin.substring(0, 1) : INDEX_OTHERS;
                contents.add(row);
            }
            Collections.sort(contents, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    // "#" sorts after Z.
                    int byLetter = sortKey(a.letter).compareTo(sortKey(b.letter));
                    return byLetter != 0 ? byLetter : a.pinyin.compareTo(b.pinyin);
                }
            });
            String letter = null;
            for (Row row : contents) {
                if (!row.letter.equals(letter)) {
                    letter = row.letter;
                    addLetter(letter);
                    mRowsAdapter.add(new Row(mAdapter, letter, null, -1));
                }
                mRowsAdapter.add(row);
            }
        }
        mRowsAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a letter to the bar that scrolls to the rows added next.
     */
    private void addLetter(final String letter) {
        final int position = mRowsAdapter.mRows.size();
        TextView letterView = new TextView(getContext());
        letterView.setText(letter);
        letterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        letterView.setGravity(Gravity.CENTER);
        letterView.setPadding(dp(6), dp(1), dp(6), dp(1));
        letterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToRow(position);
                if (mOverlay != null) {
                    mOverlay.setText(letter);
                    mOverlay.setVisibility(VISIBLE);
                    removeCallbacks(mHideOverlay);
                    postDelayed(mHideOverlay, OVERLAY_SHOW_MS);
                }
            }
        });
        mLetterBar.addView(letterView);
    }

    private void scrollToRow(int position) {
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static String sortKey(String letter) {
        return INDEX_OTHERS.equals(letter) ? "\uffff" : letter;
    }

    /**
     * Upper-case pinyin without tones of the Chinese characters in the text; other characters are
     * kept, upper-cased.
     */
    private static String pinyin(String text) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            return PinyinHelper.toHanYuPinyinString(text.trim(), format, "", true).toUpperCase(Locale.ROOT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Not thrown for this format (tones are left out).
            throw new IllegalStateException(e);
        }
    }

    /**
     * A title row (title set) or an entity row (entity set) and the adapter that makes it.
     */
    private static class Row {
        final IndexableAdapter<?> adapter;
        final String title;
        final IndexableEntity entity;
        final int originalPosition;
        String pinyin;
        String letter;

        Row(IndexableAdapter<?> adapter, String title, IndexableEntity entity, int originalPosition) {
            this.adapter = adapter;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    /**
     * The rows of the inner RecyclerView. The n-th adapter seen gets two view types: 2n for its
     * title rows and 2n + 1 for its entity rows.
     */
    private static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Row> mRows = new ArrayList<>();
        final List<IndexableAdapter<?>> mAdapters = new ArrayList<>();

        void add(Row row) {
            if (!mAdapters.contains(row.adapter)) {
                mAdapters.add(row.adapter);
            }
            mRows.add(row);
        }

        @Override
        public int getItemViewType(int position) {
            Row row = mRows.get(position);
            return mAdapters.indexOf(row.adapter) * 2 + (row.entity == null ? 0 : 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IndexableAdapter<?> adapter = mAdapters.get(viewType / 2);
            return viewType % 2 == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = mRows.get(position);
            final IndexableAdapter<IndexableEntity> adapter = (IndexableAdapter<IndexableEntity>) row.adapter;
            if (row.entity == null) {
                adapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
                return;
            }
            adapter.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter.mOnItemContentClickListener != null) {
                        adapter.mOnItemContentClickListener.onItemClick(v, row.originalPosition,
                                holder.getAdapterPosition(), row.entity);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
