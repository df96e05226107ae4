/*
 * Immutable value holding seven OffsetCollector flows, one for each option of the floating window.
 * equals, hashCode and toString cover all seven fields in one fixed order: mute, shutdown, reboot,
 * share folder, back, screenshot and nav.
 */
package app.usb;

public final class FloatingWindowConfig {
    public final OffsetCollector showBack;
    public final OffsetCollector showMute;
    public final OffsetCollector showNav;
    public final OffsetCollector showReboot;
    public final OffsetCollector showScreenShot;
    public final OffsetCollector showShareFolder;
    public final OffsetCollector showShutdown;

    /**
     * The parameters are taken in that fixed order, not in field declaration order. The first goes
     * to showMute and the fifth to showBack, so callers must pass them by position as listed.
     */
    public FloatingWindowConfig(OffsetCollector offsetCollector, OffsetCollector offsetCollector2, OffsetCollector offsetCollector3, OffsetCollector offsetCollector4, OffsetCollector offsetCollector5, OffsetCollector offsetCollector6, OffsetCollector offsetCollector7) {
        this.showMute = offsetCollector;
        this.showShutdown = offsetCollector2;
        this.showReboot = offsetCollector3;
        this.showShareFolder = offsetCollector4;
        this.showBack = offsetCollector5;
        this.showScreenShot = offsetCollector6;
        this.showNav = offsetCollector7;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatingWindowConfig)) {
            return false;
        }
        FloatingWindowConfig floatingWindowConfig = (FloatingWindowConfig) obj;
        // Two configs are equal only when all seven collectors are equal by their own equals.
        // OffsetCollector does not override equals, so this is identity unless the same instances
        // are shared.
        if (!this.showMute.equals(floatingWindowConfig.showMute) || !this.showShutdown.equals(floatingWindowConfig.showShutdown) || !this.showReboot.equals(floatingWindowConfig.showReboot) || !this.showShareFolder.equals(floatingWindowConfig.showShareFolder) || !this.showBack.equals(floatingWindowConfig.showBack) || !this.showScreenShot.equals(floatingWindowConfig.showScreenShot) || !this.showNav.equals(floatingWindowConfig.showNav)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the seven hashes with multiplier 31, starting with showMute. If every hash were 1,
        // the running value would be 32, 993, 30784, 954305, 29583456 and finally 917087137.
        return this.showNav.hashCode() + ((this.showScreenShot.hashCode() + ((this.showBack.hashCode() + ((this.showShareFolder.hashCode() + ((this.showReboot.hashCode() + ((this.showShutdown.hashCode() + (this.showMute.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Produces text of the form FloatingWindowConfig(showMute=..., ..., showNav=...). Each
     * collector is printed by its own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("FloatingWindowConfig(showMute=");
        sb.append(this.showMute);
        sb.append(", showShutdown=");
        sb.append(this.showShutdown);
        sb.append(", showReboot=");
        sb.append(this.showReboot);
        sb.append(", showShareFolder=");
        sb.append(this.showShareFolder);
        sb.append(", showBack=");
        sb.append(this.showBack);
        sb.append(", showScreenShot=");
        sb.append(this.showScreenShot);
        sb.append(", showNav=");
        sb.append(this.showNav);
        sb.append(')');
        return sb.toString();
    }
}
