// Stand-in for com.contrarywind:wheelview (listener.OnItemSelectedListener), not served: the item
// the user turned the wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
