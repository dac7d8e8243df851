/*
 * Wraps a registration response, parsing the JSON body into a RegisterBean when the event is
 * built.
 */
package com.tj.app.activity.register.event;

import com.google.gson.Gson;
import com.tj.app.activity.register.bean.RegisterBean;

public class RegisterSuccessEvent {
  public RegisterBean result;

  public RegisterSuccessEvent(String result) {
    this.result = new Gson().fromJson(result, RegisterBean.class);
  }
}
