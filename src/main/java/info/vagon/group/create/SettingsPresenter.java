/*
 * Empty type that SettingsScreen implements and that SettingsView receives as its presenter.
 */
package info.vagon.group.create;

public interface SettingsPresenter {
}
