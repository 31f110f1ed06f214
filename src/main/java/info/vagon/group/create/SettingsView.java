/*
 * Builds the settings screen. It shows a logout button in the top bar, the current login and the
 * app version, then one read-only permission row for each tracking region and each tracking type.
 * A row reads as allowed unless GroupCreateOptions lists that region or type as disabled.
 */
package info.vagon.group.create;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.vagon.R;
import info.vagon.group.GroupCreateOptions;
import info.vagon.navigation.ViewProvider;
import info.vagon.platform.UiHelper;
import info.vagon.ui.bar.BottomBar;
import info.vagon.ui.bar.TopBar;

public final class SettingsView implements ViewProvider {

    /**
     * Package-visible so that LogoutAction can read the logout alert text through it.
     */
    UiHelper uiHelper = UiHelper.getInstance();
    private SettingsPresenter presenter;
    private View view;
    private LinearLayout permissionsContainer;

    public SettingsView(SettingsPresenter presenter) {
        this.presenter = presenter;
        view = uiHelper.inflate(R.layout.view_screen_settings);
        TopBar topbar = new TopBar(view);
        topbar.addButton(uiHelper.getDrawable(R.drawable.log_out), new LogoutAction(this));
        new BottomBar(view);

        // информация о текущем пользователе
        TextView currentUser = (TextView) view.findViewById(R.id.settings_current_user);
        TextView version = (TextView) view.findViewById(R.id.settings_version);
        // The login shown is the one LoginCallback stored at sign-in; the version comes from the
        // app_version string resource.
        currentUser.setText(uiHelper.getFormattedString(R.string.settings_current_user_template, GroupCreateOptions.getInstance().getLogin()));
        version.setText(uiHelper.getFormattedString(R.string.settings_version, uiHelper.getString(R.string.app_version)));


        // для каждого региона добавляем настройку права доступа
        permissionsContainer = (LinearLayout) view.findViewById(R.id.settings_permissions_container);
        // Rows follow enum order, with regions before types; with the three regions defined, the
        // first three rows are regions.
        for (TrackingRegion region : TrackingRegion.values()) {
            addPermissionRow(region.getTitleRes(), !GroupCreateOptions.getInstance().getDisabledRegions().contains(region));
        }

        // для каждого типа грузов добавляем настройку права доступа
        TrackingType[] types = TrackingType.values();
        for (TrackingType type : types) {
            // A type is shown as allowed unless it is in the disabled types.
            addPermissionRow(type.getTitleRes(), !GroupCreateOptions.getInstance().getDisabledTypes().contains(type));
        }


    }

    /**
     * Inflates a fresh row on each call and appends it to permissionsContainer, so it must run
     * only after that field is set. title is a string resource id, and allowed chooses between the
     * allowed and denied description strings.
     */
    private void addPermissionRow(int title, boolean allowed) {
        View row = uiHelper.inflate(R.layout.view_permission);
        TextView name = (TextView) row.findViewById(R.id.settings_name);
        TextView description = (TextView) row.findViewById(R.id.settings_description);
        name.setText(title);
        description.setText(allowed ? R.string.settings_permission_allowed : R.string.settings_permission_denied);
        permissionsContainer.addView(row);
    }



    @Override
    public View getView() {
        return view;
    }

}
