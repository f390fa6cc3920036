#!/usr/bin/env python3
"""Writes src/main/res/raw/calendar.db, the almanac table CalendarDatabase reads.

One row per day from 2026-01-01 to 2027-12-31. Each field follows a simple rule from the day's
place in the sixty-day cycle (1949-10-01 was a jiazi day) and an approximate month branch taken
from the Gregorian month (a month starts on the 6th).
usage: tools/make_calendar_db.py [OUT]"""
import datetime, os, sqlite3, sys

STEMS = '甲乙丙丁戊己庚辛壬癸'
BRANCHES = '子丑寅卯辰巳午未申酉戌亥'
ANIMALS = '鼠牛虎兔龙蛇马羊猴鸡狗猪'
NAYIN = ('海中金 炉中火 大林木 路旁土 剑锋金 山头火 涧下水 城头土 白蜡金 杨柳木 泉中水 屋上土 霹雳火 松柏木 长流水 '
         '砂中金 山下火 平地木 壁上土 金箔金 覆灯火 天河水 大驿土 钗钏金 桑柘木 大溪水 沙中土 天上火 石榴木 大海水').split()
GODS = '青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈'.split()
GOOD_GODS = {'青龙', '明堂', '金匮', '天德', '玉堂', '司命'}
SHA = '南东北西'  # by day branch % 4: 申子辰 south, 巳酉丑 east, 寅午戌 north, 亥卯未 west
TAI_STEM = ['占门', '碓磨', '厨灶', '仓库', '房床']
TAI_BRANCH = ['碓', '厕', '炉', '门', '栖', '床']
DIRS = '东南 正南 西南 正西 西北 正北 东北 正东'.split()
# the twelve day officers (jian, chu, man ...) with what each day is good and bad for
OFFICERS = [
    ('出行 上任 会友 上书 求财', '动土 开仓 掘井 乘船'),
    ('祭祀 祈福 扫舍 求医 沐浴', '嫁娶 出行 远行 移徙'),
    ('祭祀 祈福 开市 交易 纳财', '动土 栽种 安葬 上任'),
    ('修饰垣墙 平治道涂 祭祀', '开渠 栽种 嫁娶 开市'),
    ('祭祀 祈福 嫁娶 冠带 订盟', '诉讼 出行 交涉 移徙'),
    ('祭祀 捕捉 立券 纳财', '开市 移徙 出行 入宅'),
    ('求医 破屋 坏垣 治病', '嫁娶 开市 出行 动土'),
    ('祭祀 祈福 安床 纳财', '登高 行船 出行 安葬'),
    ('嫁娶 开市 入学 移徙 入宅', '诉讼 争执'),
    ('纳财 捕捉 收割 纳畜', '开市 出行 安葬 针灸'),
    ('开市 入学 嫁娶 求嗣 出行', '安葬 动土 伐木 破土'),
    ('筑堤 补垣 塞穴 安葬', '开市 出行 求医 上任'),
]
JISHEN = '天恩 母仓 月德 天德合 时德 民日 天巫 福德 益后 续世 要安 玉宇 金堂 鸣吠 敬安 普护 除神 天喜 天医 三合 六合 五富 圣心 解神'.split()
XIONGSHA = '月煞 月虚 血支 天贼 五虚 土符 归忌 血忌 天吏 致死 四击 大时 大败 咸池 五离 劫煞 灾煞 月刑 天火 四废 九空 九坎 往亡 重日'.split()


def row(day):
    n = (day - datetime.date(1949, 10, 1)).days % 60
    s, b = n % 10, n % 12
    month = day.month if day.day >= 6 else day.month - 1
    mb = month % 12
    officer = (b - mb) % 12
    god = GODS[(b - ((mb - 2) % 6) * 2) % 12]
    suit, avoid = OFFICERS[officer]
    return dict(
        suit=suit, avoid=avoid, date=day.isoformat(),
        zrxs=god + (' 黄道吉日' if god in GOOD_GODS else ' 黑道凶日'),
        wuxing=NAYIN[n // 2],
        chong='冲%s(%s%s)煞%s' % (ANIMALS[(b + 6) % 12], STEMS[(s + 6) % 10], BRANCHES[(b + 6) % 12], SHA[b % 4]),
        jsyq=' '.join(JISHEN[(n * 7 + k * 5 + officer) % len(JISHEN)] for k in range(3)),
        xsyj=' '.join(XIONGSHA[(n * 5 + k * 7 + officer) % len(XIONGSHA)] for k in range(3)),
        tszf=TAI_STEM[s % 5] + TAI_BRANCH[b % 6] + '外' + DIRS[(n // 6) % 8])


def main():
    out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '../src/main/res/raw/calendar.db')
    if os.path.exists(out):
        os.remove(out)
    db = sqlite3.connect(out)
    db.execute('CREATE TABLE android_metadata (locale TEXT)')
    db.execute("INSERT INTO android_metadata VALUES ('zh_CN')")
    db.execute('CREATE TABLE calendardayinfo (id INTEGER PRIMARY KEY, suit TEXT, avoid TEXT, date TEXT, zrxs TEXT, '
               'wuxing TEXT, chong TEXT, jsyq TEXT, xsyj TEXT, tszf TEXT)')
    day = datetime.date(2026, 1, 1)
    while day.year < 2028:
        db.execute('INSERT INTO calendardayinfo (suit, avoid, date, zrxs, wuxing, chong, jsyq, xsyj, tszf) '
                   'VALUES (:suit, :avoid, :date, :zrxs, :wuxing, :chong, :jsyq, :xsyj, :tszf)', row(day))
        day += datetime.timedelta(days=1)
    db.execute('CREATE INDEX calendardayinfo_date ON calendardayinfo (date)')
    db.commit()
    db.execute('VACUUM')
    db.close()


if __name__ == '__main__':
    main()
