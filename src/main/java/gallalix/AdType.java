package gallalix;

public enum AdType {
    DEFAULT
}
