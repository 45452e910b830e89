// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /**
     * Unlike the library, calls setChecked even when the value is unchanged.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        view.setChecked(checked);
    }
}
