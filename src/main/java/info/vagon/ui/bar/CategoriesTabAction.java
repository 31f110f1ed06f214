/*
 * Tab action for index 0 that pushes a new GroupListScreen through the owning bar's navigation on
 * each click.
 */
package info.vagon.ui.bar;

import info.vagon.group.create.GroupListScreen;

final class CategoriesTabAction implements Runnable {
    final BottomBar owner;

    CategoriesTabAction(BottomBar owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.navigation.push(new GroupListScreen());
    }
}
