// Stand-in for the lljjcoder city picker (style.citypickerview.CityPickerView), not served: a bottom
// dialog with one NumberPicker wheel each for province, city and district (as the config says),
// filled from the list shipped in res/raw/lljjcoder_city.json, that hands the confirmed beans back.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private Context context;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /**
     * Reads the province/city/district list.
     */
    public void init(Context context) {
        this.context = context;
        provinces.clear();
        // This stub needs lljjcoder_city.json in the app's res/raw and throws from init without
        // it, unlike the library, which ships its own city list.
        int id = context.getResources().getIdentifier("lljjcoder_city", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray provinceArray = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject province = provinceArray.getJSONObject(p);
                JSONArray cityArray = province.getJSONArray("cities");
                List<CityBean> cities = new ArrayList<>();
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject city = cityArray.getJSONObject(c);
                    JSONArray districtArray = city.getJSONArray("districts");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (int d = 0; d < districtArray.length(); d++) {
                        districts.add(new DistrictBean(districtArray.getString(d)));
                    }
                    cities.add(new CityBean(city.getString("name"), districts));
                }
                provinces.add(new ProvinceBean(province.getString("name"), cities));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city list res/raw/lljjcoder_city.json unreadable", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        int wheels = config.getWheelType().ordinal() + 1;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        Dialog dialog = new Dialog(context);

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(Color.parseColor(config.getCancelTextColorStr()));
        cancel.setPadding(padding, padding, padding, padding);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor(config.getConfirmTextColorStr()));
        confirm.setPadding(padding, padding, padding, padding);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor(config.getLineColor()));

        NumberPicker provincePicker = new NumberPicker(context);
        NumberPicker cityPicker = new NumberPicker(context);
        NumberPicker districtPicker = new NumberPicker(context);
        LinearLayout wheelRow = new LinearLayout(context);
        NumberPicker[] pickers = {provincePicker, cityPicker, districtPicker};
        for (int i = 0; i < wheels; i++) {
            pickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheelRow.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        fill(provincePicker, names(provinces, ProvinceBean::getName), config.isProvinceCyclic());
        Runnable fillDistricts = () -> fill(districtPicker,
                names(currentCity(provincePicker, cityPicker).getDistrictList(), DistrictBean::getName), true);
        Runnable fillCities = () -> {
            fill(cityPicker, names(provinces.get(provincePicker.getValue()).getCityList(), CityBean::getName), config.isCityCyclic());
            fillDistricts.run();
        };
        fillCities.run();
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities.run());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts.run());

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            ProvinceBean province = provinces.get(provincePicker.getValue());
            CityBean city = wheels > 1 ? currentCity(provincePicker, cityPicker) : null;
            DistrictBean district = wheels > 2 ? city.getDistrictList().get(districtPicker.getValue()) : null;
            if (listener != null) {
                listener.onSelected(province, city, district);
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Math.max(1, density)));
        content.addView(wheelRow);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private CityBean currentCity(NumberPicker provincePicker, NumberPicker cityPicker) {
        return provinces.get(provincePicker.getValue()).getCityList().get(cityPicker.getValue());
    }

    private static <T> String[] names(List<T> beans, Name<T> name) {
        String[] names = new String[beans.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = name.of(beans.get(i));
        }
        return names;
    }

    private static void fill(NumberPicker picker, String[] names, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
        picker.setWrapSelectorWheel(cyclic);
    }

    private interface Name<T> {
        String of(T bean);
    }
}
