/*
 * Maps each of a fixed set of constants to one texture string, which getTexture hands back
 * unchanged.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum MonitorTexture {

    /**
     * Each constant carries an opaque encoded string, and the enum adds no logic of its own, so
     * callers depend on the exact text.
     */
    MONITOR("MmZkMjUzYzRjNmQ2NmVkNjY5NGJlYzgxOGFhYzFiZTc1OTRhM2RkOGU1OTQzOGQwMWNiNzY3MzdmOTU5In19fQ=="),

    MONITOR_ARROW_RIGHT("MThiYTVlZTg5NGUyYzcwZDI1NGYwZjExY2NhMzU2ODIyYjA5ZWI5ZTZkYzQwODExYWMxYjQ2NzFjY2E0NmIifX19"),
    MONITOR_ARROW_UP("NDVjMGNkNzE3Y2E5MjI4ODQ5NjUyYThjY2RmNTI4MWE4NjBjYjJlNzk2NDZiNTZhMjJiYzU5MTEwZjM2MWRhIn19fQ=="),
    MONITOR_ARROW_DOWN("N2YzOWNjYjVhNWNkOWJhYmIxMzA5N2I0ZjhkYmM5ZjE0ZGMzOGFjMTcwMmEzMGQ5N2UyYWFiZjkwN2JmMTVjIn19fQ=="),
    MONITOR_HASHTAG("ODkyOGVmMzM1MzEzMjE0YmI4Y2MxMzdkZjE1M2MxYmVlN2I3YTlkMWU4ZTYyODFmZTlkMzYyZDkxZmU5ZDg5In19fQ=="),

    MONITOR_UNDERLINE("NzA4MThhODRlNWU4ODkwOTU0YWM2Y2JlOTA5OGI4NWExNTk0NDRkNGQ4MmVhYzkwNjYzNTc4YmRkYTU0MCJ9fX0="),
    MONITOR_LETTER_V("MzlhM2JkY2UxYzU5Mzk0MWEzM2Q4ZWI4ZjU2ZTRmNjYyYWRhMmJjMTQxNWRiM2VlYWI0YmQzMjE0NDcyMjcwIn19fQ=="),
    MONITOR_LETTER_X("ZGM5NTQ5NDkxODI4ZThlOTBkY2NlNDRjZWQwNThlMWQ0MjMzN2EyYmYzMjVlZmM0MmNlNDJmYmRhY2E4MiJ9fX0="),
    MONITOR_EXCLAMATION_QUESTION("OGY1YjZmOWRiOGIyMzdiNWVjNjdiNThhMWVmYmY4YTFhNWRjZjgxM2QzZDg2OWIyMzI4NDdmMjFjMjk4OTQ4In19fQ==");

    /**
     * Set only by the constructor and never reassigned afterwards.
     */
    private String texture;

    private MonitorTexture(String texture) {
        this.texture = texture;
    }

    public String getTexture() {
        return texture;
    }

}
