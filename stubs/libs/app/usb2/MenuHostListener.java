// androidx.appcompat MenuBuilder.Callback (menu closed) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.usb2;

public interface MenuHostListener {
    void onPanelClosed(app.menu.MenuModel menu);
}
