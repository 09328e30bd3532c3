// Stand-in for the HTTP library's request builder: the address of a GET request.
package O0;

public final class ApiConfigBuilder {
    private String url;

    public ApiConfigBuilder(int kind) {}

    public void setDetail(String url) {
        this.url = url;
    }

    public a1.ApiConfig build() {
        return new a1.ApiConfig(url);
    }
}
