package unnamed;

import android.view.SubMenu;

/**
 * @see android.view.SubMenu
 */
public interface DividedSubMenu extends ExtendedMenu, SubMenu {

    /**
     * 使能
     * @param status true 使能,false 不使能
     */
    @Override
    public void setGroupDividerEnabled(boolean status);
}
