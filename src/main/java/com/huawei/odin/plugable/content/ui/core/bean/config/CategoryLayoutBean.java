/*
 * Layout entry for one category: an id, a layout key and a list of argument beans, parsed from a
 * JSON object string. The "args" field may be a JSON array of objects or a single object; either
 * way it becomes a list of ArgsBean. addFirstArg merges later arguments into the first entry,
 * which getFirstArg returns.
 */
package com.huawei.odin.plugable.content.ui.core.bean.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryLayoutBean extends BaseConfigBean {
    public static final String TAG = "STCategoryLayoutBean";

    private String id;

    private String layout;

    private List<ArgsBean> args;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String keyLayout) {
        this.layout = keyLayout;
    }

    public List<ArgsBean> getArgs() {
        return args;
    }

    public void setArgs(List<ArgsBean> args) {
        this.args = args;
    }

    /**
     * Returns null when there are no args, so callers must check before using the result.
     */
    public ArgsBean getFirstArg() {
        return args == null || args.isEmpty() ? null : args.get(0);
    }

    /**
     * The list is created on first use. If it is empty, argsBean itself is added, so later changes
     * to it show here. Otherwise its entries are merged into the existing first element, and the
     * rest of the list stays as it was.
     */
    public void addFirstArg(final ArgsBean argsBean) {
        if (argsBean == null) {
            return;
        }

        if (args == null) {
            args = new ArrayList<>();
        }

        if (args.isEmpty()) {
            args.add(argsBean);
        } else {
            ArgsBean oldArgsBean = args.get(0);
            oldArgsBean.merge(argsBean);
        }
    }

    @Override
    protected String getLogTAG() {
        return TAG;
    }

    @Override
    public void doParse(String configValue) {
        Map valueMap = fromJsonObject(configValue);
        if (valueMap != null) {
            id = (String) valueMap.get("id");
            layout = (String) valueMap.get("layout");

            String argsStrValue = (String) valueMap.get("args");
            // When args is missing, the args field keeps its previous value, while id and layout
            // have already been set.
            if (argsStrValue == null) {
                return;
            }

            // The first character decides the format. "[{..},{..}]" gives one ArgsBean per
            // element, and "{..}" gives a one-element list. Anything else, including leading
            // whitespace, sets no args.
            if (argsStrValue.startsWith("[")) {
                List<String> argLists = fromJsonArray((String) valueMap.get("args"));
                if (argLists != null) {
                    args = new ArrayList<>();

                    for (String oneArg : argLists) {
                        ArgsBean argsBean = new ArgsBean();
                        argsBean.doParse(oneArg);

                        args.add(argsBean);
                    }
                }
            } else if (argsStrValue.startsWith("{")) {
                args = new ArrayList<>();

                ArgsBean argsBean = new ArgsBean();
                argsBean.doParse(argsStrValue);

                args.add(argsBean);
            }
        }
    }

    @Override
    public String toString() {
        return "CategoryLayoutBean{" +
                "id='" + id + '\'' +
                ", layout='" + layout + '\'' +
                ", args=" + args +
                '}';
    }

}
