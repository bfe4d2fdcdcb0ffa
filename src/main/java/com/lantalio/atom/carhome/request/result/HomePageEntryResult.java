/*
 * Holds the reply of the entrance service in two parts: a grid of module entries nested as rows,
 * then columns, then items, and a list of banner entrances. The home page's grid container follows
 * the same nesting, with one child per row, per column and per item. A reply whose data has no
 * banners leaves the page's default banner in view.
 */
package com.lantalio.atom.carhome.request.result;

import com.lantalio.patch.task.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块入口和运营位（banner）
 */
public class HomePageEntryResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public HomePageEntryData data;

    public static class HomePageEntryData implements Serializable {
        private static final long serialVersionUID = 1L;

        public List<ModuleEntryRow> rows;
        public ArrayList<OperatingEntrance> operatingEntranceList;
    }

    public static class ModuleEntryRow implements Serializable {
        private static final long serialVersionUID = 1L;

        public List<ModuleEntryColumn> columns;
    }

    public static class ModuleEntryColumn implements Serializable {
        private static final long serialVersionUID = 1L;

        public List<ModuleEntryItem> items;
    }

    public static class ModuleEntryItem implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * The colour is held as a plain int, like the other colour fields of the home replies.
         */
        public int backgroundColor;
        public String flag;
        public String iconUrl;
        public String name;
        public String subName;
        public String jumpUrl;
    }

    public static class OperatingEntrance implements Serializable {
        private static final long serialVersionUID = 1L;

        public String imageUrl;
        public String jumpUrl;
    }
}
