/*
 * Declares abstract getters that each return an Android resource ID. The IDs cover battery
 * readouts, usage-time labels, save-mode and brightness controls, radio and light toggles,
 * home-screen widget parts, list animations and activity layouts. A concrete subclass decides
 * every value, while this class holds no state and needs no call order, so a caller may ask for
 * any ID at any time.
 */
package com.priremex.batterysave.international.style;

/**
 * Abstract, with no fields or constructor logic, so only a subclass that overrides every getter
 * can be instantiated.
 */
public abstract class BaseStyle {
    /**
     * 寻找控件Res文件中的ID
     */
    abstract public int getBatteryValueId();
    abstract public int getBatteryViewCenterId();
    abstract public int getBatteryTemperatureId();
    abstract public int getBatteryVoltageId();
    abstract public int getBatteryHealthId();
    abstract public int getBatteryTechId();

    abstract public int getWaittimeId();
    abstract public int getVideotimeId();
    abstract public int getMusictimeId();
    abstract public int getCalltimeId();
    abstract public int getWebtimeId();

    abstract public int getSaveModeOnId();
    abstract public int getSaveModeOffId();
    abstract public int getSaveModeOnStateId();
    abstract public int getSaveModeOffStateId();

    abstract public int getBrightnessAutoId();
    abstract public int getBrightness240Id();
    abstract public int getBrightness100Id();
    abstract public int getBrightness30Id();
    abstract public int getBrightness15Id();

    abstract public int getGpsOnId();
    abstract public int getGpsOffId();
    abstract public int getWifiOnId();
    abstract public int getWifiOffId();
    abstract public int getBluetoothOnId();
    abstract public int getBluetoothOffId();
    abstract public int getAriplaneOnId();
    abstract public int getAriplaneOffId();

    abstract public int getLightOnId();
    abstract public int getLightOffId();
    abstract public int getLightArrowsOnId();
    abstract public int getLightArrowsOffId();

    abstract public int getModeSettingSelectOnId();
    abstract public int getModeSettingSelectOffId();
    abstract public int getWidgetSaveModeOnId();
    abstract public int getWidgetSaveModeOffId();
    abstract public int getWidgetCustomModeOnId();
    abstract public int getWidgetCustomModeOffId();
    abstract public int getWidgetSaveModeStateOnId();
    abstract public int getWidgetSaveModeStateOffId();
    //主界面控件布局ID
    abstract public int getWidget4x1LayoutId();
    abstract public int getWidget4x2LayoutId();
    //主界面控件电池数字图片
    abstract public int[] getWidgetBattery();
    //ListView滑入滑出动画ID
    abstract public int getListViewInId();
    abstract public int getListViewOutId();
    //各个ActivityLayoutID
    abstract public int getBatterySaveActivityLayoutId();
    abstract public int getModeSettingActivityLayoutId();
    abstract public int getCustomModeSettingActivityLayoutId();
    abstract public int getSettingActivityLayoutId();
}
