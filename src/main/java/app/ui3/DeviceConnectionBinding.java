package app.ui3;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_device_connection (the device page); its views are FragmentDeviceBinding's. */
public final class DeviceConnectionBinding extends app.databinding.FragmentDeviceBinding {
    public DeviceConnectionBinding(ConstraintLayout root, MaterialButton launchButton, MaterialButton toggleButton,
            MaterialButton rebootButton, MaterialButton shutdownButton, ConstraintLayout exporterOptions,
            ConstraintLayout batchQueue, ConstraintLayout spansFive, ConstraintLayout configProvider,
            ConstraintLayout panelLayout, AppCompatImageView settingsButton, RecyclerView functionList,
            TextView titleView, TextView deviceNameText, TextView androidSnText, TextView skuText) {
        super(root, launchButton, toggleButton, rebootButton, shutdownButton, exporterOptions, batchQueue, spansFive,
                configProvider, panelLayout, settingsButton, functionList, titleView, deviceNameText, androidSnText,
                skuText);
    }
}
