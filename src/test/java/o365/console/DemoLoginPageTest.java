/*
 * Fetches the demo sign-in page from WebappTest's embedded server and checks its texts and its two
 * prefilled forms. It then walks the locale order by rewriting data tables between requests. The
 * page picks up each change on the next request, and WebappTest restores the shipped data before
 * every test.
 */
package o365.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class DemoLoginPageTest extends WebappTest {

  @Test
  void showsTheBundleTextsAndTheTwoDemoSignInForms() throws Exception {
    HttpResponse<String> page = get("/jsp/common/DemoLogin.jsp");
    assertEquals(200, page.statusCode());
    String html = page.body();
    assertTrue(html.contains("Cloud tenant administration"), html);
    assertTrue(html.contains("Sign in as administrator"));
    assertTrue(html.contains("name=\"j_username\" value=\"admin\""));
    assertTrue(html.contains("name=\"j_username\" value=\"operator\""));
    // The hidden domain field must carry the domain that PAM looks accounts up in, or both demo
    // forms fail to sign in.
    assertTrue(html.contains("id=\"domainName\" value=\"O365Authentication\""));
  }

  // The admin locale comes first, then the product locale, then the browser's; "--_--" means unset.
  @Test
  void choosesTheAdminLocaleThenTheProductLocaleThenTheBrowsers() throws Exception {
    String french = "Connexion administrateur";
    assertTrue(get("/jsp/common/DemoLogin.jsp", "fr").body().contains(french));
    set("product", "/PARAMS/o365/PRODUCT_LOCALE", "fr_FR");
    // With the product locale now fr_FR, an English browser still gets French, so the product
    // locale outranks the browser's.
    assertTrue(get("/jsp/common/DemoLogin.jsp", "en").body().contains(french));
    set("personalize", "/ADMIN_LOCALE", "en_US");
    // The admin's en_US now beats both the product's fr_FR and a French browser.
    assertTrue(get("/jsp/common/DemoLogin.jsp", "fr").body().contains("Sign in as administrator"));
    // An admin locale set to "--_--" goes straight to the browser's, past the product's.
    set("personalize", "/ADMIN_LOCALE", "--_--");
    assertTrue(get("/jsp/common/DemoLogin.jsp", "en").body().contains("Sign in as administrator"));
  }
}
