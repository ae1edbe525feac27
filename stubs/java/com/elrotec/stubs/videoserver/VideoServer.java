package com.elrotec.stubs.videoserver;

import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.Category;
import com.elrotec.plugable.api.videosdk.data.Content;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;
import com.elrotec.plugable.api.videosdk.data.Vas;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListRequest;
import com.elrotec.plugable.api.videosdk.request.content.categorylist.CategoryListResponse;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailRequest;
import com.elrotec.plugable.api.videosdk.request.content.contentdetail.ContentDetailResponse;
import com.elrotec.plugable.api.videosdk.request.content.getcontentlistbycategory.GetContentListByCategoryRequest;
import com.elrotec.plugable.api.videosdk.request.content.getcontentlistbycategory.GetContentListByCategoryResponse;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.vodlist.VodListResponse;
import com.google.gson.Gson;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the video server, behind the video SDK's API. It computes every answer from the
 * catalogue file that the system property stub.catalogue names, stubs/data/catalogue.json by
 * default: categories with their sub-categories, VODs or contents, the VODs and the VAS items.
 * Unknown ids are left out of an answer; a request that lacks the id it needs, or that the server
 * does not know, fails.
 */
public class VideoServer implements IServiceVideoSDK {
    private final Catalogue catalogue;

    public VideoServer() throws IOException {
        String path = System.getProperty("stub.catalogue", "stubs/data/catalogue.json");
        catalogue = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Catalogue.class);
    }

    @Override
    public void send(BaseVideoRequest request, CallbackBridge callback) {
        BaseVideoResponse response;
        try {
            response = answer(request);
        } catch (NumberFormatException e) {
            response = null;
        }
        if (response == null || response.getResultStatus() != BaseVideoResponse.HttpStatus.Success) {
            callback.onFailed(response);
        } else {
            callback.onSuccess(response);
        }
    }

    private BaseVideoResponse answer(BaseVideoRequest request) {
        if (request instanceof CategoryListRequest) {
            return categoryList((CategoryListRequest) request);
        } else if (request instanceof ContentDetailRequest) {
            return contentDetail((ContentDetailRequest) request);
        } else if (request instanceof VodListRequest) {
            return vodList((VodListRequest) request);
        } else if (request instanceof GetContentListByCategoryRequest) {
            return contentList((GetContentListByCategoryRequest) request);
        }
        return null;
    }

    private CategoryListResponse categoryList(CategoryListRequest request) {
        CategoryListResponse response = new CategoryListResponse();
        if (isEmpty(request.getCategoryid())) {
            return failed(response);
        }
        List<Category> children = new ArrayList<Category>();
        for (String id : record(request.getCategoryid()).children) {
            addCategory(children, id);
        }
        int offset = request.getOffset() == null ? 0 : Integer.parseInt(request.getOffset());
        int count = request.getCount() == null ? -1 : Integer.parseInt(request.getCount());
        response.setCategorylist(slice(children, offset, count));
        response.setCounttotal(String.valueOf(children.size()));
        return response;
    }

    private ContentDetailResponse contentDetail(ContentDetailRequest request) {
        ContentDetailResponse response = new ContentDetailResponse();
        if (isEmpty(request.getCategory()) && isEmpty(request.getVod()) && isEmpty(request.getVas())) {
            return failed(response);
        }
        List<Category> categories = new ArrayList<Category>();
        for (String id : ids(request.getCategory())) {
            addCategory(categories, id);
        }
        List<Vod> vods = new ArrayList<Vod>();
        for (String id : ids(request.getVod())) {
            for (Vod vod : catalogue.vods) {
                if (id.equals(vod.getId())) {
                    vods.add(vod);
                }
            }
        }
        List<Vas> vasList = new ArrayList<Vas>();
        for (String id : ids(request.getVas())) {
            for (Vas vas : catalogue.vas) {
                if (id.equals(vas.getId())) {
                    vasList.add(vas);
                }
            }
        }
        response.setCategorylist(categories);
        response.setVodlist(vods);
        response.setVaslist(vasList);
        return response;
    }

    private VodListResponse vodList(VodListRequest request) {
        VodListResponse response = new VodListResponse();
        if (isEmpty(request.getCategoryid())) {
            return failed(response);
        }
        List<Vod> vods = new ArrayList<Vod>();
        for (String id : record(request.getCategoryid()).vods) {
            for (Vod vod : catalogue.vods) {
                if (id.equals(vod.getId()) && matches(vod, request.getFilterlist())) {
                    vods.add(vod);
                }
            }
        }
        response.setVodlist(slice(vods, request.getOffset(), request.getCount()));
        response.setCounttotal(vods.size());
        return response;
    }

    private GetContentListByCategoryResponse contentList(GetContentListByCategoryRequest request) {
        GetContentListByCategoryResponse response = new GetContentListByCategoryResponse();
        if (isEmpty(request.getCategoryId())) {
            return failed(response);
        }
        response.setContentlist(slice(record(request.getCategoryId()).contents, request.getOffset(), request.getCount()));
        return response;
    }

    /**
     * A VOD matches a filter where its extension info holds the filter's key with its value.
     */
    private static boolean matches(Vod vod, List<NamedParameter> filters) {
        if (filters == null) {
            return true;
        }
        for (NamedParameter filter : filters) {
            boolean found = false;
            if (vod.getExtensionInfo() != null) {
                for (NamedParameter info : vod.getExtensionInfo()) {
                    found |= String.valueOf(filter.getKey()).equals(info.getKey())
                            && String.valueOf(filter.getValue()).equals(info.getValue());
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private void addCategory(List<Category> categories, String id) {
        CategoryRecord record = record(id);
        if (record.id != null) {
            categories.add(record.toCategory());
        }
    }

    private CategoryRecord record(String id) {
        for (CategoryRecord record : catalogue.categories) {
            if (record.id.equals(id)) {
                return record;
            }
        }
        return new CategoryRecord();
    }

    private static <T> List<T> slice(List<T> list, int offset, int count) {
        int from = Math.min(Math.max(offset, 0), list.size());
        int to = count < 0 ? list.size() : Math.min(list.size(), from + count);
        return new ArrayList<T>(list.subList(from, to));
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<String>();
        if (!isEmpty(commaSeparated)) {
            for (String id : commaSeparated.split(",")) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static <T extends BaseVideoResponse> T failed(T response) {
        response.setResultStatus(BaseVideoResponse.HttpStatus.HttpError);
        return response;
    }

    /**
     * The catalogue file.
     */
    private static class Catalogue {
        private List<CategoryRecord> categories = new ArrayList<CategoryRecord>();

        private List<Vod> vods = new ArrayList<Vod>();

        private List<Vas> vas = new ArrayList<Vas>();
    }

    /**
     * A category of the catalogue: either sub-categories or VODs, and for a banner its contents.
     */
    private static class CategoryRecord {
        private String id;

        private String name;

        private List<String> children = new ArrayList<String>();

        private List<String> vods = new ArrayList<String>();

        private List<Content> contents = new ArrayList<Content>();

        Category toCategory() {
            Category category = new Category();
            category.setId(id);
            category.setName(name);
            category.setHaschildren(children.isEmpty() ? "0" : "1");
            return category;
        }
    }
}
