package o365.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class SignInTest extends WebappTest {

  private static final String DOMAIN = "O365Authentication";

  private HttpResponse<String> signIn(String path, String user, String password) throws Exception {
    return post(path, "j_username", user, "j_password", password, "AUTHRULE_NAME", "Authenticator",
        "domainName", DOMAIN);
  }

  @Test
  void signingInAsAdminEndsAtTheHomeNamingAdmin() throws Exception {
    HttpResponse<String> login = get("/AppsHome.do");
    assertEquals(200, login.statusCode());
    assertTrue(login.body().contains("name=\"j_password\""));
    HttpResponse<String> signedIn = signIn("/j_security_check", "admin", "admin");
    assertEquals(303, signedIn.statusCode());
    assertTrue(signedIn.headers().firstValue("Location").orElseThrow().endsWith("/AppsHome.do"));
    assertTrue(get("/AppsHome.do").body().contains("Signed in as <b>admin</b>"));
  }

  // The demo page and the login-as tiles post with no protected request before them.
  @Test
  void aSignInThatNoProtectedRequestPrecededLandsOnTheHome() throws Exception {
    get("/jsp/common/DemoLogin.jsp");
    HttpResponse<String> signedIn = signIn("/jsp/common/j_security_check", "operator", "admin");
    assertTrue(signedIn.headers().firstValue("Location").orElseThrow().endsWith("/AppsHome.do"));
    assertTrue(get("/AppsHome.do").body().contains("Signed in as <b>operator</b>"));
  }

  @Test
  void aWrongOrEmptyPasswordComesBackWithTheStatusMessage() throws Exception {
    get("/jsp/common/Login.jsp");
    HttpResponse<String> failed = signIn("/jsp/common/j_security_check", "admin", "wrong");
    assertTrue(failed.body().contains("The user name or the password is wrong."), failed.body());
    assertTrue(failed.body().contains("style=\"display:block\""));
    failed = signIn("/jsp/common/j_security_check", "admin", "");
    assertTrue(failed.body().contains("The user name or the password is wrong."));
    assertEquals(200, get("/AppsHome.do").statusCode());
    assertFalse(get("/AppsHome.do").body().contains("Signed in as"));
  }

  @Test
  void aChangedPasswordSignsInAndTheOldOneNoLonger() throws Exception {
    set("accounts", "/" + DOMAIN + "/admin/PASSWORD", "s3cret");
    get("/jsp/common/Login.jsp");
    assertTrue(signIn("/jsp/common/j_security_check", "admin", "admin").body().contains("is wrong"));
    signIn("/jsp/common/j_security_check", "admin", "s3cret");
    assertTrue(get("/AppsHome.do").body().contains("Signed in as <b>admin</b>"));
  }

  @Test
  void aKnownUserGoesOnToThePasswordStepAndAnUnknownOneIsTold() throws Exception {
    set("product", "/PARAMS/o365/IS_REST_API_AUTH_ENABLED", "true");
    HttpResponse<String> unknown = post("/jsp/common/VerifyUser", "userName", "nobody", "domainName", DOMAIN);
    assertTrue(unknown.body().contains("No account has this user name."));
    assertTrue(unknown.body().contains("action='VerifyUser'"));

    HttpResponse<String> known = post("/webclient/VerifyUser", "userName", "helpdesk", "domainName", DOMAIN);
    assertTrue(known.body().contains("onload=\"setUserName('helpdesk');\""));
    assertTrue(known.body().contains("type=\"hidden\" name=\"j_username\""));
    assertTrue(known.body().contains("action='j_security_check"));
  }

  // The verified user's name lands in a script string and in the page's text.
  @Test
  void aVerifiedUserNameIsEscaped() throws Exception {
    set("product", "/PARAMS/o365/IS_REST_API_AUTH_ENABLED", "true");
    set("accounts", "/" + DOMAIN + "/o'<b>\"x", new JSONObject().put("USER_ID", 9).put("PASSWORD", "admin"));
    String html = post("/jsp/common/VerifyUser", "userName", "o'<b>\"x", "domainName", DOMAIN).body();
    assertTrue(html.contains("setUserName('o\\u0027\\u003cb\\u003e\\u0022x')"), html);
    assertTrue(html.contains("<i>o&#39;&lt;b&gt;&quot;x</i>"));
    assertFalse(html.contains("<b>\"x"));
  }
}
