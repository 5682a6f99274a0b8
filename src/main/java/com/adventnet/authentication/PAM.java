/*
 * Implements the JAAS LoginModule cycle. initialize keeps the subject and callback handler. login
 * asks the handler for a name and password and compares the password with the PASSWORD of that
 * name's account in the O365Authentication domain. commit adds the resulting UserPrincipal to the
 * subject, abort forgets it, and logout removes it again. The handler must be set by initialize
 * before login runs, and commit adds whatever login last stored.
 */
package com.adventnet.authentication;

import com.adventnet.authentication.util.AuthUtil;
import com.manageengine.o365.server.authentication.AuthConstants;
import com.sun.security.auth.UserPrincipal;

import java.io.IOException;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.json.JSONObject;

/**
 * Checks a sign-in against the product's own accounts. Tomcat's JAASRealm runs it for the
 * container's FORM login (META-INF/context.xml, jaas.config), so j_security_check signs in the
 * same accounts that AuthUtil reads.
 */
public class PAM implements LoginModule {

  private Subject subject;
  private CallbackHandler callbackHandler;
  /**
   * Set only by a login that passed; commit adds it to the subject, abort clears it and logout
   * takes it out.
   */
  private UserPrincipal user;

  @Override
  public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState,
      Map<String, ?> options) {
    this.subject = subject;
    this.callbackHandler = callbackHandler;
  }

  @Override
  public boolean login() throws LoginException {
    NameCallback name = new NameCallback("user name");
    PasswordCallback password = new PasswordCallback("password", false);
    try {
      // One handle call fills both callbacks; a handler that cannot supply them ends the login
      // with a LoginException carrying the cause's text.
      callbackHandler.handle(new Callback[] {name, password});
    } catch (IOException | UnsupportedCallbackException e) {
      throw new LoginException(e.toString());
    }
    JSONObject account = AuthUtil.getAccount(name.getName(), AuthConstants.O365_AUTHENTICATION);
    char[] given = password.getPassword();
    // An unknown name (getAccount gives null, also for a null name), a missing password and a
    // mismatch all fail with the same message. An empty password is an empty array, not null, so
    // it fails on the comparison unless the stored password is empty too.
    if (account == null || given == null || !account.getString("PASSWORD").equals(new String(given))) {
      throw new FailedLoginException("Wrong user name or password");
    }
    user = new UserPrincipal(name.getName());
    return true;
  }

  @Override
  public boolean commit() {
    subject.getPrincipals().add(user);
    return true;
  }

  @Override
  public boolean abort() {
    user = null;
    return true;
  }

  @Override
  public boolean logout() {
    subject.getPrincipals().remove(user);
    return true;
  }
}
