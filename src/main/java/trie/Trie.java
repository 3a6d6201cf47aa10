/*
 * Character trie that maps string keys to values. put walks one node per character from a root
 * whose character is a space, creating any missing children along the way. It then marks the last
 * node as the end of a key and stores the value there.
 */
package trie;

public class Trie<T> {
    public TrieNode<T> root;

    public Trie() {
        this.root = new TrieNode(' ');
    }

    public void put(String key, T value) {
        if (key == null) {
            return;
        }
        char[] chars = key.toCharArray();
        // Null and empty keys are ignored, so the root itself never holds a value.
        if (chars.length < 1) {
            return;
        }
        TrieNode<T> cur = root;
        for (int i = 0; i < chars.length; i++) {
            TrieNode<T> next = cur.children.get(chars[i]);
            if (next == null) {
                next = new TrieNode(chars[i]);
                // Depth counts characters from the root: after putting "ab", node 'a' has depth 1
                // and node 'b' has depth 2.
                next.depth = cur.depth + 1;
                cur.children.put(chars[i], next);
            }
            cur = next;
        }
        // Putting an existing key again replaces its value. Putting "a" after "ab" marks the
        // existing 'a' node as an end without touching 'b'.
        cur.isEnd = true;
        cur.value = value;
    }
}
