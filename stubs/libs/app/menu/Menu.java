// androidx.appcompat MenuBuilder under the name TaggedHolder's menu callback is written against (no member is read).
package app.menu;

public abstract class Menu {
}
