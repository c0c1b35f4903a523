// Stand-in for the lljjcoder city picker (Interface.OnCityItemClickListener), not served: the
// province, city and district confirmed in the picker (null for a wheel that is not shown).
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);
}
