/*
 * ListAdapter that shows each string of items as an item_common_dialog row, with a footer view
 * hidden on the last row. Rows are recycled through an ItemHolder kept in the view tag. A tap on a
 * row sends the holder's current position, together with the dialog, to the optional click
 * listener. Data set observers are never stored, so the list is never told when items change, and
 * each row is reported disabled, so taps reach the listener only through the click handler each
 * row installs itself.
 */
package app.toast;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zebra.biz_common.ResourceIds;

public class DialogListAdapter implements ListAdapter, Adapter {

    public final DialogInterface dialog;
    public String[] items;
    /**
     * Null when built with the two-argument constructor; taps then do nothing.
     */
    public DialogInterface.OnClickListener listener;

    public DialogListAdapter(DialogInterface dialog, String[] items) {
        this.dialog = dialog;
        this.items = items;
    }

    public DialogListAdapter(DialogInterface dialog, String[] items, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, but getItem and getView index items directly, so positions
        // must lie within its length.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // Every id is 0, matching hasStableIds returning false.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // New rows are inflated without attaching to parent and get a holder in their tag;
        // recycled rows reuse the holder stored there.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(ResourceIds.LayoutIds.item_common_dialog, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.bind(items[position], position);
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // No row counts as enabled for the list itself; tap handling comes only from the listener
        // set on each row in ItemHolder.
        return false;
    }

    public class ItemHolder {
        public TextView textView;
        public View footView;
        /**
         * Updated by bind each time, so a recycled row reports the position it now shows, not the
         * one it was created for.
         */
        public int position;

        public ItemHolder(View view) {
            textView = view.findViewById(ResourceIds.ViewIds.item_text);
            footView = view.findViewById(ResourceIds.ViewIds.foot_view);

            textView = view.findViewById(ResourceIds.ViewIds.item_text);
            // 点击条目时回调其所在位置
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Passes the dialog and the bound position; the dialog is not dismissed
                        // here.
                        listener.onClick(dialog, position);
                    }
                }
            });
        }

        public void bind(String item, int position) {
            this.position = position;
            textView.setText(item);
            // With three items, rows 0 and 1 show the footer and row 2 hides it. The else branch
            // is needed because a recycled row may have been hidden before.
            if (position == getCount() - 1) {
                footView.setVisibility(View.GONE);
            } else {
                footView.setVisibility(View.VISIBLE);
            }
        }
    }
}
