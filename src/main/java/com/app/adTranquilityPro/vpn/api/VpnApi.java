/*
 * Retrofit endpoints for the VPN backend, declared as suspend-style methods that take a
 * Continuation and yield a raw Response. Two methods hit the same configs path, one adding a
 * serverId query parameter. The server list asks for page 1 with a limit of 100 entries.
 */
package com.app.adTranquilityPro.vpn.api;

import com.app.adTranquilityPro.vpn.api.response.VpnConfigsResponse;
import com.app.adTranquilityPro.vpn.api.response.VpnServerListResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VpnApi {
    @GET("/api/v1/users/vpn")
    Object getVpnConfigs(Continuation<? super Response<VpnConfigsResponse>> continuation);

    @GET("/api/v1/users/vpn")
    Object getSelectedVpnConfigs(@Query("serverId") String str, Continuation<? super Response<VpnConfigsResponse>> continuation);

    @GET("/api/v1/users/servers?page=1&limit=100")
    Object getVpnServerList(Continuation<? super Response<VpnServerListResponse>> continuation);
}
