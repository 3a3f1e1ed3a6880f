package com.app.adTranquilityPro.vpn.api;

import com.app.adTranquilityPro.vpn.api.response.VpnConfigsResponse;
import com.app.adTranquilityPro.vpn.api.response.VpnServerListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.f;
import retrofit2.http.t;
import retrofit2.u0;

/**
 * Retrofit endpoints; each suspends and returns the raw response so callers can inspect the status
 * code.
 */
public interface VpnApi {
    @f("/api/v1/users/vpn")
    Object getVpnConfigs(Continuation<? super u0<VpnConfigsResponse>> continuation);

    /**
     * Same path as getVpnConfigs, narrowed to one server by the serverId query parameter.
     */
    @f("/api/v1/users/vpn")
    Object getSelectedVpnConfigs(@t("serverId") String str, Continuation<? super u0<VpnConfigsResponse>> continuation);

    /**
     * Asks only for the first page of at most 100 servers; servers beyond that are not fetched.
     */
    @f("/api/v1/users/servers?page=1&limit=100")
    Object getVpnServerList(Continuation<? super u0<VpnServerListResponse>> continuation);
}
