package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_device_connection (the device page); DeviceConnectionBinding is the same under the name the page itself uses. */
public class FragmentDeviceBinding {
    public final ConstraintLayout root;
    public final MaterialButton launchButton;
    public final MaterialButton toggleButton;
    public final MaterialButton rebootButton;
    public final MaterialButton shutdownButton;
    public final ConstraintLayout exporterOptions;
    public final ConstraintLayout batchQueue;
    public final ConstraintLayout spansFive;
    public final ConstraintLayout configProvider;
    public final ConstraintLayout panelLayout;
    public final AppCompatImageView settingsButton;
    public final RecyclerView functionList;
    public final TextView titleView;
    public final TextView deviceNameText;
    public final TextView androidSnText;
    public final TextView skuText;

    public FragmentDeviceBinding(ConstraintLayout root, MaterialButton launchButton, MaterialButton toggleButton,
            MaterialButton rebootButton, MaterialButton shutdownButton, ConstraintLayout exporterOptions,
            ConstraintLayout batchQueue, ConstraintLayout spansFive, ConstraintLayout configProvider,
            ConstraintLayout panelLayout, AppCompatImageView settingsButton, RecyclerView functionList,
            TextView titleView, TextView deviceNameText, TextView androidSnText, TextView skuText) {
        this.root = root;
        this.launchButton = launchButton;
        this.toggleButton = toggleButton;
        this.rebootButton = rebootButton;
        this.shutdownButton = shutdownButton;
        this.exporterOptions = exporterOptions;
        this.batchQueue = batchQueue;
        this.spansFive = spansFive;
        this.configProvider = configProvider;
        this.panelLayout = panelLayout;
        this.settingsButton = settingsButton;
        this.functionList = functionList;
        this.titleView = titleView;
        this.deviceNameText = deviceNameText;
        this.androidSnText = androidSnText;
        this.skuText = skuText;
    }

    public View getRoot() {
        return root;
    }
}
