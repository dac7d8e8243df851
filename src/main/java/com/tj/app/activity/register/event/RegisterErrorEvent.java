/*
 * Carries a validation message from the interactor to the presenter over the bus.
 */
package com.tj.app.activity.register.event;

public class RegisterErrorEvent {
  public String message;

  public RegisterErrorEvent(String message) {
    this.message = message;
  }
}
