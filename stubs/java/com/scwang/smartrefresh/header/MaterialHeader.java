// Stand-in for the SmartRefreshHeader library 1.0.x (not served here): the refresh header, a plain
// spinner that SmartRefreshLayout shows, growing, while the list is pulled down and while it
// refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context) {
        super(context);
    }
}
