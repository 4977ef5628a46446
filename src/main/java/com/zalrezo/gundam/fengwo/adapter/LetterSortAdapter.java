/*
 * A subclass only says how to read an item's name. This class sorts each new list by letter and
 * then by name, and answers which letter a row has, where each letter starts and where its heading
 * goes. getView shows the heading only on a letter's first row, which relies on the list being
 * sorted.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kaopu.core.basecontent.adapter.BasicAdapter;
import com.zalrezo.gundam.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows sorted by the first letter of their names, A to Z and then # for the rest; the first row of
 * each letter shows the letter as a heading.
 */
public abstract class LetterSortAdapter<T> extends BasicAdapter<T> {

    public LetterSortAdapter(Context context) {
        super(context, null);
    }

    protected abstract String getName(T item);

    /** A name's first letter A-Z in upper case, else '#'. */
    public static char getLetter(String name) {
        // Lower-case names count under their upper-case letter: "banana" gives 'B', while "3D", an
        // empty name or a null name gives '#'.
        char letter = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return letter >= 'A' && letter <= 'Z' ? letter : '#';
    }

    @Override
    public void notifyDataSetChanged(List list) {
        // Sorts a copy, so the caller's list keeps its own order.
        List<T> sorted = new ArrayList<T>(list);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return key(a).compareToIgnoreCase(key(b));
            }

            /** The letter and the name; '{' puts # after Z. */
            private String key(T item) {
                char letter = getLetter(getName(item));
                // compareToIgnoreCase compares lower-case forms, where '{' comes after 'z': "Zoo"
                // keys as "ZZoo" and "2048" as "{2048", so "2048" sorts last.
                return (letter == '#' ? '{' : letter) + getName(item);
            }
        });
        super.notifyDataSetChanged(sorted);
    }

    public char getSectionForPosition(int position) {
        return getLetter(getName(getItem(position)));
    }

    /** The first row of the letter, or -1 when no row has it. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /** The rows are sorted: a letter starts after another. */
    public boolean isSectionStart(int position) {
        // Example: for the rows Apple, Avocado, Banana this gives true at 0 and 2, and false at 1.
        return position == 0 || getSectionForPosition(position - 1) != getSectionForPosition(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.fw_list_item, null);
        }
        char section = getSectionForPosition(position);
        TextView catalog = (TextView) convertView.findViewById(R.id.item_catalog);
        catalog.setText(String.valueOf(section));
        // The heading's visibility is set on every bind, because a recycled row may have shown a
        // heading before.
        catalog.setVisibility(isSectionStart(position) ? View.VISIBLE : View.GONE);
        ((TextView) convertView.findViewById(R.id.item_title)).setText(getName(getItem(position)));
        convertView.findViewById(R.id.item_text).setVisibility(View.GONE);
        return convertView;
    }
}
