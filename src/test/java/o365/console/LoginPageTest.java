/*
 * Loads Login.jsp from the embedded server after changing single values in the data tables, and
 * checks which parts of the page each setting switches. The settings cover the login-as tiles and
 * first-time hint, the forgot-password link and cookie flag, and the REST-API user name step. They
 * also cover the image build's prefilled names, the custom logo and the captcha. The shipped data
 * is the first-run state: admin's password is still admin, which RoleHandler.isAdminPwdChanged
 * reads as unchanged.
 */
package o365.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class LoginPageTest extends WebappTest {

  /**
   * Passes the body as the failure message, so a page that does not answer 200 shows its content
   * in the report.
   */
  private String loginPage() throws Exception {
    HttpResponse<String> page = get("/jsp/common/Login.jsp");
    assertEquals(200, page.statusCode(), page.body());
    return page.body();
  }

  @Test
  void firstRunOffersTheLoginAsTilesAndTheFirstTimeHint() throws Exception {
    String html = loginPage();
    assertTrue(html.contains("loginUser('helpdesk','admin')"));
    assertTrue(html.contains("loginUser('hrassociate','admin')"));
    assertTrue(html.contains("First time here? Sign in with the user name admin"));
    assertFalse(html.contains("Forgot password?"));
    assertTrue(html.contains("action='j_security_check"));
    // The argument turns to 'true' once admin's password changes, as the next test checks.
    assertTrue(html.contains("onload=\"getCookie('false')\""));
    assertTrue(html.contains("src=\"images/o365-logo-w.png"));
    // No DIGEST field, because the shipped captcha table leaves the captcha off.
    assertFalse(html.contains("name=\"DIGEST\""));
    // The unlicensed trial shows the slides.
    assertTrue(html.contains("padding-top:10px!important;display: \""));
  }

  @Test
  void tilesHideOnceThePasswordChangesOrATechnicianIsDeleted() throws Exception {
    set("personalize", "/ANY_TECHNICIAN_DELETED", true);
    String html = loginPage();
    assertFalse(html.contains("loginUser('helpdesk','admin')"));
    assertTrue(html.contains("First time here?"));

    set("personalize", "/ANY_TECHNICIAN_DELETED", false);
    set("accounts", "/O365Authentication/admin/PASSWORD", "changed");
    html = loginPage();
    assertFalse(html.contains("loginUser('helpdesk','admin')"));
    assertFalse(html.contains("First time here?"));
    assertTrue(html.contains("Forgot password?"));
    assertTrue(html.contains("getCookie('true')"));

    set("personalize", "/USERS/1/ENABLE_FORGOT_PWD", false);
    assertFalse(loginPage().contains("Forgot password?"));
  }

  @Test
  void restApiAuthenticationAsksForTheUserNameFirst() throws Exception {
    set("product", "/PARAMS/o365/IS_REST_API_AUTH_ENABLED", "true");
    String html = loginPage();
    assertFalse(html.contains("loginUser('helpdesk','admin')"));
    // The form now posts the user name to VerifyUserServlet instead of to the container's
    // j_security_check.
    assertTrue(html.contains("action='VerifyUser'"));
    assertFalse(html.contains("j_security_check"));
    // Not purchased: no technician mode.
    assertTrue(html.contains("class=\"o365-login-bg mfa-login\""));
  }

  @Test
  void theImageBuildOnlyFillsInTheUserName() throws Exception {
    set("product", "/PARAMS/o365/IS_AWS_IMAGE", "true");
    String html = loginPage();
    assertTrue(html.contains("onload=\"setUserName('admin')\""));
    assertTrue(html.contains("setUserName('helpdesk')"));
    assertFalse(html.contains("loginUser('"));
    assertTrue(html.contains("default password of this image"));
  }

  @Test
  void aCustomLogoReplacesTheBuiltInOne() throws Exception {
    set("personalize", "/USERS/1/LOGO_PATH", "images/o365-logo.gif");
    // The built-in logo path counts as no custom logo, so the white built-in image stays.
    assertTrue(loginPage().contains("src=\"images/o365-logo-w.png"));
    set("personalize", "/USERS/1/LOGO_PATH", "images/custom.png");
    // Any other path becomes a background under the default webapp context, here \webclient\, with
    // its quotes HTML-escaped.
    assertTrue(loginPage().contains("background:url(&quot;\\webclient\\images/custom.png&quot;)"));
  }

  @Test
  void captchaShowsWithItsAudioButtonOnlyWhenAudioIsOn() throws Exception {
    set("captcha", "/IS_CAPTCHA_ENABLED", "true");
    String html = loginPage();
    assertTrue(html.contains("name=\"DIGEST\""));
    assertTrue(html.contains("Click to show a new captcha"));
    assertFalse(html.contains("id=\"audioButton\""));
    set("captcha", "/IS_AUDIO_CAPTCHA_ENABLED", "true");
    assertTrue(loginPage().contains("id=\"audioButton\""));
  }
}
