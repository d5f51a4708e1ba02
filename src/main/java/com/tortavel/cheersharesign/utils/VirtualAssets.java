/*
 * Answers questions about the signed-in user's virtual assets by fetching them through the API
 * with a fresh access token. Three operations are provided: summing usable sign counts, spending
 * one sign count, and checking whether any cloud storage entry is still valid. Each fetches the
 * full asset record, filters it by expireTime against the current time, and reports through its
 * own listener. Every step is asynchronous, so results arrive only through the callbacks. Spending
 * a count takes a second request that updates one entry.
 */
package com.tortavel.cheersharesign.utils;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.GetVirtualAssetsQuery;
import com.tortavel.cheersharesign.api.UpdateVirtualAssetsSignCountMutation;
import com.tortavel.cheersharesign.apollographql.API;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ALL")
public class VirtualAssets
{
    public interface GetAvailableCount
    {
        void onErr(String errMsg);
        void onSuccess(int availableCount);
    }

    /**
     * The result is the sum of availableCount over sign-count entries whose expireTime is still in
     * the future.
     */
    public static void GetAvailableCount(GetAvailableCount listener)
    {
        Application.getInstance().getUserInfo().getAccessToken((accessToken) ->
        {
            API.GetVirtualAssets(accessToken, new API.GetVirtualAssetsListener()
            {
                @Override
                public void onErr(String errMsg)
                {
                    listener.onErr(errMsg);
                }

                @Override
                public void onSuccess(GetVirtualAssetsQuery.UVirtualAssets uVirtualAssets)
                {
                    // Copying into a local ArrayList keeps the loop and any sorting off the
                    // response's own list.
                    List<GetVirtualAssetsQuery.VaScList> vaScLists = new ArrayList<>(uVirtualAssets.vaScList());

                    int availableCount = 0;
                    Date date = new Date();
                    for (GetVirtualAssetsQuery.VaScList vaScList : vaScLists)
                    {
                        // The check is strict, so an entry expiring exactly now is skipped. With
                        // entries {5, expires tomorrow} and {3, expired yesterday}, the result is
                        // 5.
                        if (date.before((Date) vaScList.expireTime()))
                        {
                            availableCount += vaScList.availableCount();
                        }
                    }

                    listener.onSuccess(availableCount);
                }
            });
        });
    }

    public interface ConsumeSignCountListener
    {
        void onErr(String errMsg);
        void onSuccess();
    }

    /**
     * Decrements one sign count on the unexpired entry that expires soonest, after first checking
     * that the unexpired total is at least one.
     */
    public static void ConsumeSignCount(ConsumeSignCountListener listener)
    {
        Application.getInstance().getUserInfo().getAccessToken((accessToken) ->
        {
            API.GetVirtualAssets(accessToken, new API.GetVirtualAssetsListener()
            {
                @Override
                public void onErr(String errMsg)
                {
                    listener.onErr(errMsg);
                }

                @Override
                public void onSuccess(GetVirtualAssetsQuery.UVirtualAssets uVirtualAssets)
                {
                    List<GetVirtualAssetsQuery.VaScList> vaScLists = new ArrayList<>(uVirtualAssets.vaScList());

                    // 根据过期时间升序排序
                    Collections.sort(vaScLists, new Comparator<GetVirtualAssetsQuery.VaScList>()
                    {
                        @Override
                        public int compare(GetVirtualAssetsQuery.VaScList l1, GetVirtualAssetsQuery.VaScList l2)
                        {
                            // Ascending by expireTime, with equal times returning 0.
                            // Collections.sort is stable, so ties keep the server's order.
                            if (((Date) l1.expireTime()).before((Date) l2.expireTime()))
                            {
                                return -1;
                            }
                            else if (((Date) l1.expireTime()).after((Date) l2.expireTime()))
                            {
                                return 1;
                            }

                            return 0;
                        }
                    });

                    int availableCount = 0;
                    Date date = new Date();
                    for (GetVirtualAssetsQuery.VaScList vaScList : vaScLists)
                    {
                        if (date.before((Date) vaScList.expireTime()))
                        {
                            availableCount += vaScList.availableCount();
                        }
                    }

                    // Fails before any update request is sent, so no entry is touched when the
                    // total is below one.
                    if (availableCount < 1)
                    {
                        listener.onErr(StringUtils.GetString(R.string.no_enough_sign_count));
                        return;
                    }

                    for (GetVirtualAssetsQuery.VaScList vaScList : vaScLists)
                    {
                        // Because the list is sorted ascending, the first match is the usable
                        // entry closest to expiring. With {2, expires next week} and {1, expires
                        // tomorrow}, the tomorrow entry is chosen and goes from 1 to 0.
                        if ((date.before((Date) vaScList.expireTime())) && (vaScList.availableCount() >= 1))
                        {
                            // Both the current count and the new count (current minus one) are
                            // sent for the chosen entry id.
                            API.UpdateVirtualAssetsSignCount(accessToken, vaScList.id(), vaScList.availableCount(),
                                    vaScList.availableCount() - 1, new API.UpdateVirtualAssetsSignCountListener()
                            {
                                @Override
                                public void onErr(String errMsg)
                                {
                                    listener.onErr(errMsg);
                                }

                                @Override
                                public void onSuccess(UpdateVirtualAssetsSignCountMutation.UUpdateVirtualAssetsSignCount uUpdateVirtualAssetsSignCount)
                                {
                                    listener.onSuccess();
                                }
                            });
                            // Stops after the first match, so one call issues at most one update
                            // and consumes a single count.
                            break;
                        }
                    }
                }
            });
        });
    }

    public interface CheckCanUseCloudStorageListener
    {
        void onErr(String errMsg);
        void onSuccess();
    }

    /**
     * Succeeds if at least one cloud storage entry has not yet expired, judged by the entry with
     * the latest expiry.
     */
    public static void CheckCanUseCloudStorage(CheckCanUseCloudStorageListener listener)
    {
        Application.getInstance().getUserInfo().getAccessToken((accessToken) ->
        {
            API.GetVirtualAssets(accessToken, new API.GetVirtualAssetsListener()
            {
                @Override
                public void onErr(String errMsg)
                {
                    listener.onErr(errMsg);
                }

                @Override
                public void onSuccess(GetVirtualAssetsQuery.UVirtualAssets uVirtualAssets)
                {
                    List<GetVirtualAssetsQuery.VaCsList> vaCsLists = new ArrayList<>(uVirtualAssets.vaCsList());
                    // No cloud storage entries at all is reported as the same error as having only
                    // expired ones.
                    if (vaCsLists.size() == 0)
                    {
                        listener.onErr(StringUtils.GetString(R.string.no_cloud_storage));
                        return;
                    }

                    // 根据过期日期降序排序
                    Collections.sort(vaCsLists, new Comparator<GetVirtualAssetsQuery.VaCsList>()
                    {
                        @Override
                        public int compare(GetVirtualAssetsQuery.VaCsList l1, GetVirtualAssetsQuery.VaCsList l2)
                        {
                            // Descending by expireTime, so index 0 ends up holding the latest
                            // expiry.
                            if (((Date) l1.expireTime()).after((Date) l2.expireTime()))
                            {
                                return -1;
                            }
                            else if (((Date) l1.expireTime()).before((Date) l2.expireTime()))
                            {
                                return 1;
                            }

                            return 0;
                        }
                    });

                    // If even the latest expiry is already past, every entry has expired.
                    if (new Date().before((Date) vaCsLists.get(0).expireTime()))
                    {
                        listener.onSuccess();
                    }
                    else
                    {
                        listener.onErr(StringUtils.GetString(R.string.no_cloud_storage));
                    }
                }
            });
        });
    }
}
