/*
 * Plain data holder for one book group: string id, position num, name and desc. It has a
 * field-order constructor and one plain getter and setter per field. num is 0 for every group
 * built with the empty constructor until it is set.
 */
package lqbo.slin.superrd.greendao.entity.book;

/**
 * 书籍分组: one row of table BOOK_GROUP. num is the group's position in the group list.
 */
public class BookGroup {
    private String id;
    private int num;
    private String name;
    private String desc;

    public BookGroup() {
    }

    public BookGroup(String id, int num, String name, String desc) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.desc = desc;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
