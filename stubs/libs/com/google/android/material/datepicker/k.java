// An unidentified Material date-picker internal under the name the code calls (Y); only the member
// the code calls stands here.
package com.google.android.material.datepicker;

public abstract class k {
    public abstract void Y();
}
