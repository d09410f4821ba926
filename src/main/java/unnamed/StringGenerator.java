/*
 * Contract for producing a string from a given key.
 */
package unnamed;

/**
 * 一个字符串生成器
 */
public interface StringGenerator {
    String generate(String key);
}
