/*
 * Mutable holder for one name string and one value string; the ActionView constructor argument is
 * ignored.
 */
package unnamed;

import cn.zhui.client3715326.view.ActionView;

public final class NameValuePair {

    public String name;

    public String value;

    public NameValuePair(ActionView actionView, String name, String value) {
        this.name = name;
        this.value = value;
    }

}
