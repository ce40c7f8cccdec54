package com.jruilibrary.form.layout.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.sh.zsh.ixsaro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with up to three linked columns: the second column lists the items of the first
 * column's current item, the third those of the second's. An item shows its getText() when it
 * has one, else its toString(). "确定" reports the three positions and closes; "取消" closes.
 */
public class MyOptionsPickerView<T> extends AppCompatDialog {
    private final NumberPicker[] columns = new NumberPicker[3];
    private final boolean[] cyclic = new boolean[3];
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private OnOptionsSelectListener optionsSelectListener;

    public MyOptionsPickerView(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        int[] ids = {R.id.options_picker1, R.id.options_picker2, R.id.options_picker3};
        for (int i = 0; i < 3; i++) {
            columns[i] = new Column(context);
            columns[i].setId(ids[i]);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    follow(picker);
                }
            });
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(wheels);
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, R.id.options_picker_cancel, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addButton(buttons, R.id.options_picker_ok, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
                }
            }
        });
        content.addView(buttons);
        setContentView(content);
    }

    private void addButton(LinearLayout parent, int id, String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    /**
     * The lists are nested by the earlier columns' positions, so the columns always follow each
     * other; linkage is accepted for the callers.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        columns[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        columns[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(0);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < 3; i++) {
            columns[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    /**
     * Selects the given positions column by column, the first one first.
     */
    public void setSelectOptions(int... options) {
        for (int i = 0; i < options.length; i++) {
            columns[i].setValue(options[i]);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    /**
     * Puts the items of column i under the earlier columns' current positions into it, at
     * position 0; the later columns follow.
     */
    private void fill(int i) {
        List<T> items = i == 0 ? options1Items
                : i == 1 ? (options2Items == null ? null : options2Items.get(columns[0].getValue()))
                : (options3Items == null ? null : options3Items.get(columns[0].getValue()).get(columns[1].getValue()));
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int k = 0; k < size; k++) {
            labels[k] = label(items.get(k));
        }
        columns[i].setDisplayedValues(null);
        columns[i].setMinValue(0);
        columns[i].setMaxValue(labels.length - 1);
        columns[i].setDisplayedValues(labels);
        columns[i].setWrapSelectorWheel(cyclic[i]);
        columns[i].setValue(0);
    }

    private void follow(NumberPicker changed) {
        if (changed == columns[0]) {
            fill(1);
        } else if (changed == columns[1]) {
            fill(2);
        }
    }

    private static String label(Object item) {
        try {
            Object text = item.getClass().getMethod("getText").invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    /**
     * A column whose setValue, like a scroll by the user, updates the later columns.
     */
    private class Column extends NumberPicker {
        Column(Context context) {
            super(context);
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            follow(this);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
