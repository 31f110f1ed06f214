/*
 * Watches the number field of the create-group form and, once it holds at least 8 characters,
 * clears it and either rejects the number with a toast or adds it as a row with a delete icon. The
 * field is cleared in both cases, so each number is entered fresh.
 */
package info.vagon.group.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.vagon.R;
import info.vagon.dialogs.ToastUtils;

final class TruckNumberWatcher implements TextWatcher {
    final CreateGroupView owner;

    TruckNumberWatcher(final CreateGroupView caller) {
        owner = caller;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String number = s.toString();
        // The text is captured before clearing; setText("") fires this method again with empty
        // text, which is below 8 and does nothing. A pasted longer string is checked whole, not
        // cut to 8.
        if (number.length() >= 8) {
            owner.numbersInput.setText("");
            if (!owner.presenter.isValidTruckNumber(number)) {
                ToastUtils.show(owner.ui.getString(R.string.error_group_create_validation_fail));
            } else {
                LinearLayout truck = (LinearLayout) owner.ui.inflate(R.layout.view_truck_number);
                TextView truckNumber = (TextView) truck.findViewById(R.id.view_truck_number);
                ImageView truckDelete = (ImageView) truck.findViewById(R.id.view_truck_delete);
                truckNumber.setText(number);
                // Each row's delete icon removes its own row through TruckDeleteListener.
                truckDelete.setOnClickListener(new TruckDeleteListener(this));
                owner.trucksContainer.addView(truck);
            }
        }
    }
}
