/*
 * Stops long presses on the five bottom navigation items from doing anything. It does this by
 * giving each item's icon a listener that consumes the long press.
 */
package com.evlaro.android.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evlaro.android.R;

import java.util.ArrayList;

public class NavigationBottomUtils {
	// 屏蔽底部导航各项的长按提示
	public static void clearToast(BottomNavigationView bottomNavigationView){

		ArrayList<Integer> integerArrayList = new ArrayList<>();
		integerArrayList.add(R.id.navigation_messages);
		integerArrayList.add(R.id.navigation_contracts);
		integerArrayList.add(R.id.navigation_apps);
		integerArrayList.add(R.id.navigation_study_bar);
		integerArrayList.add(R.id.navigation_person);

		// The first child is taken to be the menu view, and its children must follow the same
		// order as the ID list, because index i pairs the i-th item view with the i-th ID.
		ViewGroup bottomNavigationMenuView = (ViewGroup)bottomNavigationView.getChildAt(0);

		for (int i=0; i<integerArrayList.size(); i++){
			final View iconView = bottomNavigationMenuView.getChildAt(i).findViewById(integerArrayList.get(i));
			iconView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// Returning true marks the long press as handled, so the view runs no default
					// long-press behaviour.
					return true;
				}
			});
		}

	}
}
