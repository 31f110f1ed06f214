/*
 * Tab action for index 2 that pushes a new SettingsScreen through the owning bar's navigation on
 * each click.
 */
package info.vagon.ui.bar;

import info.vagon.group.create.SettingsScreen;

final class SettingsTabAction implements Runnable {
    final BottomBar owner;

    SettingsTabAction(BottomBar owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.navigation.push(new SettingsScreen());
    }
}
