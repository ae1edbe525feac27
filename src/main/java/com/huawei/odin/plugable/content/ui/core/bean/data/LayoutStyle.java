package com.huawei.odin.plugable.content.ui.core.bean.data;

import java.io.Serializable;

/**
 * Style of a layout; BaseData only stores and returns it.
 */
public class LayoutStyle implements Serializable {
}
