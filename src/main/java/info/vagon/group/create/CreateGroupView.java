/*
 * Builds the create-group form from its layout, fills the region and type spinners from the
 * presenter and wires the listeners that drive it. TypeSelectedListener toggles the region spinner
 * and destination row, TruckNumberWatcher turns each complete number into a removable row, and
 * CreateClickListener starts the confirm-then-create flow. The listener classes reach into the
 * package-visible view fields directly, so those fields form the shared state of the form.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import info.vagon.R;
import info.vagon.platform.UiHelper;
import info.vagon.navigation.ViewProvider;
import info.vagon.ui.bar.BottomBar;
import info.vagon.ui.bar.TopBar;

public final class CreateGroupView implements ViewProvider {
    CreateGroupPresenter presenter;
    EditText newGroupName;
    Spinner regionSpinner;
    Spinner typeSpinner;
    EditText numbersInput;
    /**
     * Holds one row per accepted truck number; CreateConfirmListener reads the numbers back from
     * these rows.
     */
    LinearLayout trucksContainer;
    UiHelper ui;
    EditText destinationNumber;
    private Button createButton;
    private View view;
    private LinearLayout destinationLayout;

    public CreateGroupView(CreateGroupPresenter p) {
        ui = UiHelper.getInstance();
        presenter = p;
        view = ui.inflate(R.layout.view_screen_create_group);
        new TopBar(view);
        presenter.getTitle();
        new BottomBar(view);
        newGroupName = (EditText) view.findViewById(R.id.view_create_group_new_name);
        regionSpinner = (Spinner) view.findViewById(R.id.view_create_group_region);
        typeSpinner = (Spinner) view.findViewById(R.id.view_create_group_type);
        createButton = (Button) view.findViewById(R.id.view_create_group_create);
        numbersInput = (EditText) view.findViewById(R.id.view_create_group_numbers);
        trucksContainer = (LinearLayout) view.findViewById(R.id.view_create_group_trucks_container);
        destinationLayout = (LinearLayout) view.findViewById(R.id.view_create_group_destination_layout);
        destinationNumber = (EditText) view.findViewById(R.id.view_create_group_destination_number);
        // A spinner whose layout gives it no background gets plain white.
        if (regionSpinner.getBackground() == null) {
            regionSpinner.setBackgroundColor(UiHelper.getInstance().getColor(R.color.white));
        }
        if (typeSpinner.getBackground() == null) {
            typeSpinner.setBackgroundColor(UiHelper.getInstance().getColor(R.color.white));
        }
        regionSpinner.setAdapter(createAdapter(presenter.getRegions()));
        typeSpinner.setAdapter(createAdapter(presenter.getTypes()));
        // Listeners are attached before onViewCreated, so anything the presenter triggers there
        // already reaches them.
        typeSpinner.setOnItemSelectedListener(new TypeSelectedListener(this));
        numbersInput.addTextChangedListener(new TruckNumberWatcher(this));
        createButton.setOnClickListener(new CreateClickListener(this));
        presenter.onViewCreated();
    }

    private ArrayAdapter createAdapter(String[] items) {
        ArrayAdapter adapter = new ArrayAdapter(ui.getAppContext(),
                android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * GONE also frees the row's space, so the form closes up when the destination is hidden.
     */
    public void setDestinationVisible(boolean v) {
        destinationLayout.setVisibility(v ? View.VISIBLE : View.GONE);
    }
}
