/*
 * A horizontal, vertically centred row inflated from SrCheckItemBinding into itself, holding a
 * check box and its label; the label comes from android:text at inflation or from setCheckString
 * later, and the checked state is set and read through the binding's check view.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import lqbo.slin.superrd.databinding.SrCheckItemBinding;

/**
 * A round check box with a label (android:text or setCheckString).
 */
public class SCheckView extends LinearLayout {
    public final SrCheckItemBinding binding;

    public SCheckView(Context context) {
        this(context, null);
    }

    public SCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        binding = SrCheckItemBinding.inflate(LayoutInflater.from(context), this);
        // A one-entry attribute array, so the text is at index 0; the array is recycled right
        // after reading, and a missing attribute leaves the layout's own label.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = array.getText(0);
        array.recycle();
        if (text != null) {
            binding.tvCheck.setText(text);
        }
    }

    public void setItemChecked(boolean checked) {
        binding.cbCheck.setChecked(checked);
    }

    public boolean isItemChecked() {
        return binding.cbCheck.checked;
    }

    public boolean isChecked() {
        return isItemChecked();
    }

    public void setCheckString(String text) {
        binding.tvCheck.setText(text);
    }
}
