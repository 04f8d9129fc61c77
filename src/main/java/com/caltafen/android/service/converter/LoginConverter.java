/*
 * Turns a JSON reply into a RequestTResult carrying code and msg. When code is 10000, it copies
 * web_qtstr, uinfo_mobile and user_id from the data object into a LoginResponse payload. Any
 * failure marks the result as an exception and reports the raw JSON.
 */
package com.caltafen.android.service.converter;

import com.google.gson.JsonObject;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

public class LoginConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int protocolID, JsonObject json) {
        RequestTResult requestTResult = new RequestTResult();
        try {
            int code = json.get("code").getAsInt();
            requestTResult.setCode(code);
            requestTResult.setMsg(json.get("msg").getAsString());
            // Other codes return with only code and msg set and no payload.
            if (code == 10000) {
                JsonObject jsonObject = json.get("data").getAsJsonObject();
                LoginResponse loginResponse = new LoginResponse();
                String webQtstr = jsonObject.get("web_qtstr").getAsString();
                loginResponse.setWeb_qtstr(webQtstr);
                String uinfoMobile = jsonObject.get("uinfo_mobile").getAsString();
                loginResponse.setUinfo_mobile(uinfoMobile);
                String userId = jsonObject.get("user_id").getAsString();
                loginResponse.setUser_id(userId);
                // The payload is attached only after all three fields are read, so a missing field
                // leaves no partial LoginResponse on the result.
                requestTResult.setT(loginResponse);
            }
        } catch (Exception e) {
            // Any code and msg set before the failure stay on the result next to the exception
            // mark.
            requestTResult.setException();
            ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
        }
        return requestTResult;
    }
}
