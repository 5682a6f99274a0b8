package o365.console;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.catalina.Context;
import org.apache.catalina.WebResourceRoot;
import org.apache.catalina.startup.Tomcat;
import org.apache.catalina.webresources.DirResourceSet;
import org.apache.catalina.webresources.StandardRoot;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the webapp once in an embedded Tomcat 9, joined as web.xml and context.xml join it, over a
 * copy of the product's data that each test may change; every test starts from the shipped data.
 */
abstract class WebappTest {

  private static final Path SHIPPED_DATA = Path.of("src/main/resources/data");

  private static Path data;

  private static int port;

  /** One client a test, so each test has a session of its own. */
  protected HttpClient client;

  @BeforeEach
  void startServerAndResetData() throws Exception {
    if (data == null) {
      data = Files.createTempDirectory("product-data");
      System.setProperty("product.data.dir", data.toString());
      // The test bundle in French must not stand in for English on a machine whose default is French.
      Locale.setDefault(Locale.US);
      Tomcat tomcat = new Tomcat();
      tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
      tomcat.setPort(0);
      tomcat.getConnector();
      Context context = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
      WebResourceRoot resources = new StandardRoot(context);
      resources.addPreResources(new DirResourceSet(resources, "/WEB-INF/classes",
          new File("target/classes").getAbsolutePath(), "/"));
      context.setResources(resources);
      tomcat.start();
      port = tomcat.getConnector().getLocalPort();
    }
    try (Stream<Path> files = Files.list(SHIPPED_DATA)) {
      for (Path file : files.collect(Collectors.toList())) {
        Files.copy(file, data.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
      }
    }
    client = HttpClient.newBuilder().cookieHandler(new CookieManager())
        .followRedirects(HttpClient.Redirect.NEVER).build();
  }

  /** Sets one value of a data table, e.g. set("product", "/PARAMS/o365/IS_AWS_IMAGE", "true"); null removes it. */
  protected static void set(String table, String pointer, Object value) {
    try {
      Path file = data.resolve(table + ".json");
      JSONObject root = new JSONObject(Files.readString(file));
      int cut = pointer.lastIndexOf('/');
      JSONObject parent = cut == 0 ? root : (JSONObject) root.query(pointer.substring(0, cut));
      parent.put(pointer.substring(cut + 1), value);
      Files.writeString(file, root.toString());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  protected HttpResponse<String> get(String path, String language) throws Exception {
    return send(HttpRequest.newBuilder(uri(path)).header("Accept-Language", language).GET());
  }

  protected HttpResponse<String> get(String path) throws Exception {
    return get(path, "en-US");
  }

  /** Posts a form given as name, value, name, value... */
  protected HttpResponse<String> post(String path, String... form) throws Exception {
    StringBuilder body = new StringBuilder();
    for (int i = 0; i < form.length; i += 2) {
      body.append(i == 0 ? "" : "&").append(form[i]).append('=')
          .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
    }
    return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString(body.toString())));
  }

  private HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
    return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  private static URI uri(String path) {
    return URI.create("http://localhost:" + port + path);
  }
}
