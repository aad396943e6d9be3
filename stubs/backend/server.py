#!/usr/bin/env python3
"""Stand-in for the app's backend (the social-insurance service behind /sisp, /applycard-service and
/Integration_jl), for running the app on this host. Python 3 standard library only.

It keeps its records in a plain data file (data.json beside this file, or --data) and computes every
reply from those records and the request: log-in checks account and password, changes (loss report,
release, activation, e-mail, address, company, avatar, registration, security questions, password,
mail and card applications) are kept in memory and show in later queries; with --persist they are
also written back to the data file. The persons' payments, settlements, benefits and injuries are dated
as of the month the data file names (datedFor): on loading they move on by the months since then, so
they stand as far back from today as they were written. Both client stacks get the same envelope:
{"statusCode": "200", "message": "...", "data": ...}; a failure carries another statusCode.
Requests are a POST with a JSON body or a GET with a query string; both are merged into one dict.
Paths may hold doubled slashes; an unknown path answers HTTP 404 with a failure envelope. Captchas
that the real service would mail or text are printed on stderr, with the request log.

    python3 stubs/backend/server.py [--port 8086] [--data stubs/backend/data.json] [--persist]
"""
import argparse
import calendar
import copy
import hashlib
import json
import math
import os
import re
import sys
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, quote, urlsplit

OK = "200"
FAILED = "500"
SFZH_WEIGHTS = [7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2]
INSURANCE_NAMES = {"medical": "医疗保险", "injury": "工伤保险", "birth": "生育保险", "pension": "养老保险"}


class Failure(Exception):
    """A business failure: answered with HTTP 200 and the envelope's statusCode set to [code]."""

    def __init__(self, message, code=FAILED, data=None):
        super().__init__(message)
        self.message, self.code, self.data = message, code, data


class Store:
    """The records of data.json plus the state that lives only while the server runs."""

    def __init__(self, path, persist):
        self.path, self.persist = path, persist
        with open(path, encoding="utf-8") as data_file:
            self.data = json.load(data_file)
        months = months_between(self.data["datedFor"], time.strftime("%Y%m")) - 1
        for person in self.data["persons"]:
            for kind in ("payments", "settlements", "benefits", "injuries"):
                for item in person.get(kind, []):
                    item.update({key: months_later(value, months) for key, value in item.items()})
        self.data["datedFor"] = time.strftime("%Y%m")
        self.lock = threading.RLock()
        self.captchas = {}
        self.pictures = {}
        self.busi_seqs = {}
        self.counter = int(time.time()) % 100000

    def next_id(self, prefix):
        with self.lock:
            self.counter += 1
            return "%s%d" % (prefix, self.counter)

    def changed(self):
        if self.persist:
            with self.lock:
                temporary = self.path + ".tmp"
                with open(temporary, "w", encoding="utf-8") as data_file:
                    json.dump(self.data, data_file, ensure_ascii=False, indent=1)
                os.replace(temporary, self.path)


STORE = None
ROUTES = {}


def route(*paths):
    def register(handler):
        for path in paths:
            ROUTES[path] = handler
        return handler
    return register


# ---------------------------------------------------------------- shared helpers

def field(request, *names, default=None):
    """The first non-empty value among [names] in the request."""
    for name in names:
        value = request.get(name)
        if value not in (None, ""):
            return value
    return default


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def md5(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()


def valid_sfzh(sfzh):
    if not isinstance(sfzh, str) or not re.fullmatch(r"\d{17}[\dXx]", sfzh):
        return False
    total = sum(int(digit) * weight for digit, weight in zip(sfzh, SFZH_WEIGHTS))
    return "10X98765432"[total % 11] == sfzh[17].upper()


def number(text):
    try:
        return float(text)
    except (TypeError, ValueError):
        return 0.0


def money(value):
    return "%.2f" % value


def month_of(text):
    """yyyyMM of a date such as 2026-09-12, 2026-09 or 202609; '' when there is none."""
    digits = re.sub(r"\D", "", str(text or ""))
    return digits[:6] if len(digits) >= 6 else ""


def months_later(text, months):
    """[text] with each date in it (2026-09-12, 202609) [months] months later; a day past
    the new month's end becomes its last."""
    def move(date):
        year, month = divmod(int(date[1]) * 12 + int(date[3]) - 1 + months, 12)
        day = date[4] and "%s%02d" % (date[2], min(int(date[4]), calendar.monthrange(year, month + 1)[1]))
        return "%04d%s%02d%s" % (year, date[2], month + 1, day or "")
    return re.sub(r"\b(\d{4})(-?)(0[1-9]|1[0-2])(?:\2(\d{2}))?\b", move, text)


def in_months(month, request):
    start, end = month_of(field(request, "ksny", "startTime")), month_of(field(request, "jsny", "endTime"))
    return (not start or month >= start) and (not end or month <= end)


def page(items, request, size=20):
    """One page of [items], with the paging keys of both spellings the entities use."""
    page_no = max(int(number(field(request, "pageno", "pageNo", default=1))), 1)
    page_size = max(int(number(field(request, "pagesize", "pageSize", default=size))), 1)
    rows = items[(page_no - 1) * page_size: page_no * page_size]
    return {"pageno": page_no, "pagesize": page_size, "pageNo": page_no, "pageSize": page_size,
            "count": len(items), "data": rows}


def person_id(request):
    return field(request, "sfzh", "accountId", "idCard", "certNo", "aac147", "aac002", "idno")


def person_name(request):
    return field(request, "xm", "name", "accountName", "userName", "aac003")


def find_person(sfzh):
    for person in STORE.data["persons"]:
        if sfzh and person["sfzh"].upper() == str(sfzh).upper():
            return person
    return None


def account_of(request):
    """The account the request names; a failure when there is none."""
    person = find_person(person_id(request))
    if person is None:
        raise Failure("账号不存在")
    return person


def person_of(request, check_name=True):
    """The insured person the request names; a failure when unknown or when the name differs."""
    person = find_person(person_id(request))
    if person is None:
        raise Failure("未查询到该人员的参保信息")
    name = person_name(request)
    if check_name and name and name != person["name"]:
        raise Failure("姓名与身份证号码不匹配")
    return person


def password_matches(person, sent):
    """The app sends the password as typed (log-in, reset) or as its MD5 (password checks); a
    password that was stored as an MD5 matches the typed one too."""
    sent, stored = str(sent or ""), person["password"]
    return sent != "" and (sent == stored or sent.lower() == md5(stored) or md5(sent) == stored.lower())


def dictionary(group, area=None):
    rows = STORE.data["dictionaries"].get(group, [])
    entries = []
    for index, row in enumerate(rows):
        if area and len(row) > 2 and row[2] != area:
            continue
        entries.append({"code": row[0], "name": row[1], "dictionId": "%s-%d" % (group, index + 1),
                        "groupid": group, "groupId": group, "status": "1", "del": "0",
                        "createTime": "2024-01-01 00:00:00", "updateTime": "2024-01-01 00:00:00"})
    return entries


def dictionary_name(group, code):
    return next((row[1] for row in STORE.data["dictionaries"].get(group, []) if row[0] == code), code)


def outlet(outlet_id):
    return next((item for item in STORE.data["outlets"] if item["id"] == outlet_id), {})


def birth_date(sfzh):
    return "%s-%s-%s" % (sfzh[6:10], sfzh[10:12], sfzh[12:14])


def question_text(question_id):
    return next((item["text"] for item in STORE.data["questions"] if str(item["id"]) == str(question_id)), "")


def person_questions(person):
    return [{"sfzh": person["sfzh"], "secretQuestionId": item["id"], "secretQuestion": question_text(item["id"]),
             "secretAnswer": item["answer"], "createTime": person["createTime"], "updateTime": person["createTime"]}
            for item in person["questions"]]


def set_questions(person, question_list):
    questions = [{"id": int(number(item.get("secretQuestionId"))), "answer": item.get("secretAnswer") or ""}
                 for item in question_list or [] if question_text(item.get("secretQuestionId"))]
    if not questions:
        raise Failure("密保问题不能为空")
    person["questions"] = questions


def account(person):
    """The account record: the log-in reply's data and the account queries' rows. The card's number and
    photo are not part of it: the card service answers them (cardGetMessage)."""
    return {"sfzh": person["sfzh"], "accountId": person["sfzh"], "userName": person["name"], "accountName": person["name"],
            "phone": person["phone"], "sex": dictionary_name("sex", person["sex"]), "nation": person["nation"], "address": person["address"],
            "company": person["company"], "email": person["email"], "status": "1", "roleCode": "person",
            "description": "", "openid": "", "alipayId": "", "isWechat": "0", "pic": person["pic"], "comparePic": "",
            "isApp": person["isApp"], "createTime": person["createTime"]}


# ---------------------------------------------------------------- log-in and account

@route("/applycard-service/user/login", "/sisp/iface/account/accountLogin")
def login(request):
    person = find_person(person_id(request))
    if person is None or not password_matches(person, field(request, "password", "accountPwd", "pwd")):
        raise Failure("账号或密码错误")
    token = md5(person["sfzh"] + now() + STORE.next_id("T"))
    reply = account(person)
    reply["token"] = token
    return reply, "登录成功"


@route("/sisp/iface/user/checkLogin")
def app_sign_on(request):
    """The app's own sign-on (APPSignUtils): checks the channel's app account, answers a sign token."""
    app = next((a for a in STORE.data.get("apps", []) if a["username"] == request.get("username")
                and a["password"] == request.get("password") and a["channelcode"] == request.get("channelcode")), None)
    if app is None:
        raise Failure("应用签到失败")
    return md5(app["username"] + now() + STORE.next_id("S")), "签到成功"


@route("/sisp/iface/account/checkAccountPwd")
def check_account_password(request):
    person = find_person(person_id(request))
    if person is None or not password_matches(person, field(request, "accountPwd", "password")):
        raise Failure("密码错误")
    return None, "密码正确"


@route("/sisp/iface/account/resetAccountPwd")
def change_password(request):
    person = find_person(person_id(request))
    new_password = field(request, "reAccountPwd", "newPassWord")
    if person is None or not password_matches(person, field(request, "accountPwd")):
        raise Failure("原密码错误")
    if not new_password:
        raise Failure("新密码不能为空")
    person["password"] = new_password
    STORE.changed()
    return None, "密码修改成功"


@route("/sisp/iface/account/getAccountInfo")
def account_info(request):
    person = find_person(person_id(request))
    rows = [dict(account(person), accountPwd=md5(person["password"]))] if person else []
    return page(rows, request), "查询成功"


@route("/sisp/iface/account/saveAccountInfo")
def save_account(request):
    """Sets only the fields the request fills: e-mail, address, company or avatar (pic)."""
    person = account_of(request)
    changes = {key: request[key] for key in ("email", "address", "company", "pic") if request.get(key)}
    if not changes:
        raise Failure("没有需要保存的信息")
    person.update(changes)
    STORE.changed()
    return account(person), "保存成功"


@route("/sisp/iface/account/getSecretQuestionWithAnswer")
def questions_with_answers(request):
    person = account_of(request)
    return person_questions(person), "查询成功"


@route("/applycard-service/common/getAllSecretQuestion")
def all_questions(request):
    return [{"secretQuestionId": item["id"], "secretQuestion": item["text"], "sfzh": "", "secretAnswer": "",
             "createTime": "", "updateTime": ""} for item in STORE.data["questions"]], "查询成功"


@route("/sisp/iface/account/updateSecretQuestion")
def update_questions(request):
    question_list = request.get("questionList") or []
    person = find_person(field(request, "sfzh") or next((item.get("sfzh") for item in question_list if item.get("sfzh")), None))
    if person is None:
        raise Failure("账号不存在")
    set_questions(person, question_list)
    STORE.changed()
    return person_questions(person), "密保问题修改成功"


@route("/applycard-service/common/validateSecretQuestion")
def validate_questions(request):
    person = account_of(request)
    answers = {str(item["id"]): item["answer"] for item in person["questions"]}
    sent = request.get("questionList") or []
    if not sent or any(answers.get(str(int(number(item.get("secretQuestionId"))))) != item.get("secretAnswer") for item in sent):
        raise Failure("密保答案错误")
    return None, "验证通过"


# ---------------------------------------------------------------- registration and password recovery

@route("/applycard-service/user/validateAccount")
def validate_account(request):
    sfzh, name = person_id(request), person_name(request)
    if not valid_sfzh(sfzh):
        raise Failure("身份证号码不正确", "202")
    person = find_person(sfzh)
    if person is not None:
        if name and name != person["name"]:
            raise Failure("姓名与身份证号码不匹配", "202")
        raise Failure("该账号已注册", "201")
    return None, "该账号尚未注册"


@route("/applycard-service/user/register", "/sisp/iface/account/registerAccount")
def register(request):
    sfzh, name = person_id(request), person_name(request)
    password = field(request, "password", "rePassword")
    if not valid_sfzh(sfzh):
        raise Failure("身份证号码不正确")
    if find_person(sfzh) is not None:
        raise Failure("该账号已注册")
    if not name or not password:
        raise Failure("姓名和密码不能为空")
    person = {"sfzh": sfzh.upper(), "certValidity": "", "name": name, "password": password, "grbh": "", "dwbh": "",
              "phone": field(request, "phone", "mobile", default=""), "email": field(request, "email", default=""),
              "address": "", "company": "", "sex": "1" if int(sfzh[16]) % 2 else "2", "nation": "01",
              "personStatus": "在职", "workDate": "", "isApp": "0", "createTime": now(), "pic": "", "questions": [],
              "card": None, "medical": {"balance": "0.00", "type": ""}, "insured": {}, "settlements": [],
              "injuries": [], "benefits": [], "payments": [], "messages": []}
    if request.get("questionList"):
        set_questions(person, request["questionList"])
    with STORE.lock:
        STORE.data["persons"].append(person)
    STORE.changed()
    return account(person), "注册成功"


def new_captcha(key):
    code = str(int(md5(key + now() + STORE.next_id("C")), 16))[-6:]
    STORE.captchas[key] = code
    print("captcha for %s: %s" % (key, code), file=sys.stderr, flush=True)
    return code


@route("/applycard-service/common/validateEmail4Register")
def validate_email(request):
    email = field(request, "email", default="")
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
        raise Failure("邮箱格式不正确")
    if any(person["email"] == email for person in STORE.data["persons"]):
        raise Failure("该邮箱已被使用")
    return {"code": new_captcha(email)}, "验证码已发送", {"total": 1}


@route("/applycard-service/common/findPassword")
def find_password(request):
    person = account_of(request)
    if str(field(request, "findMethod", default="1")) == "2":
        if not person["questions"]:
            raise Failure("该账号未设置密保问题")
        return person_questions(person), "请回答密保问题"
    if not person["email"]:
        raise Failure("该账号未绑定邮箱")
    new_captcha(person["sfzh"])
    return None, "验证码已发送至邮箱 %s" % re.sub(r"^(.).*(@.*)$", r"\1***\2", person["email"])


@route("/sisp/iface/account/sendCaptcha")
def send_captcha(request):
    person = account_of(request)
    return {"captcha": new_captcha(person["sfzh"]), "captchaTimeout": "300", "validity": "5"}, "验证码已发送"


@route("/applycard-service/common/validateCaptcha", "/sisp/iface/account/checkCaptcha")
def validate_captcha(request):
    key = str(person_id(request) or "").upper()
    if not STORE.captchas.get(key) or STORE.captchas.get(key) != field(request, "captcha"):
        raise Failure("验证码错误")
    return None, "验证通过"


@route("/applycard-service/user/resetPassword")
def reset_password(request):
    person = find_person(person_id(request))
    password = field(request, "password", "newPassWord")
    again = field(request, "againPassword")
    if person is None:
        raise Failure("账号不存在")
    if not password or (again and again != password):
        raise Failure("两次输入的密码不一致")
    person["password"] = password
    STORE.captchas.pop(person["sfzh"], None)
    STORE.changed()
    return None, "密码重置成功"


# ---------------------------------------------------------------- messages and notices

@route("/sisp/iface/message/getMessageList")
def message_list(request):
    person = person_of(request)
    status = field(request, "messageStatus")
    rows = [message for message in person["messages"] if status in (None, message["messageStatus"])]
    return sorted(rows, key=lambda message: message["pushTime"], reverse=True), "查询成功"


@route("/sisp/iface/message/updateOrDeleteMessages")
def update_messages(request):
    """Sets messageStatus ("0" unread, "1" read) on the listed ids; status "2" deletes them."""
    ids = [item.strip() for item in str(field(request, "ids", default="")).split(",") if item.strip()]
    status = str(field(request, "messageStatus", default="1"))
    touched = []
    with STORE.lock:
        for person in STORE.data["persons"]:
            for message in list(person["messages"]):
                if message["messageId"] in ids:
                    touched.append(message)
                    if status == "2":
                        person["messages"].remove(message)
                    else:
                        message["messageStatus"] = status
    if not touched:
        raise Failure("消息不存在")
    STORE.changed()
    return touched, "操作成功"


def notice_row(notice, index):
    return {"id": notice["id"], "rowNo": str(index + 1), "title": notice["title"], "publishTime": notice["publishTime"],
            "type": notice["groupIdName"], "secondType": notice["code"], "auth": notice["auth"], "url": "",
            "name": notice["name"], "picId": None, "picPath": ""}


@route("/sisp/gov/notice/getNoticeList")
def notice_list(request):
    group, code = field(request, "groupId", "group"), field(request, "code")
    rows = [notice for notice in STORE.data["notices"]
            if (not group or notice["groupId"] == group) and (not code or notice["code"] == code)]
    rows.sort(key=lambda notice: notice["publishTime"], reverse=True)
    return page([notice_row(notice, index) for index, notice in enumerate(rows)], request), "查询成功"


@route("/sisp/gov/notice/getGovernmentDetail")
def notice_detail(request):
    notice = next((item for item in STORE.data["notices"] if item["id"] == str(field(request, "id", "noticeId"))), None)
    if notice is None:
        raise Failure("公告不存在")
    detail = {key: notice[key] for key in ("id", "groupId", "groupIdName", "code", "title", "publishTime", "name", "auth", "content")}
    detail["contentHasTitle"] = "<h3>%s</h3><p>%s %s</p>%s" % (notice["title"], notice["name"], notice["publishTime"], notice["content"])
    return detail, "查询成功"


@route("/sisp/iface/cssp/getCarouselList")
def carousel(request):
    """The home page's banners (position "2"), one per notice of the code tzgg, each linking to its notice."""
    rows = [notice for notice in STORE.data["notices"] if notice["code"] == "tzgg"]
    return [{"id": index + 1, "name": notice["title"], "status": "1", "createTime": notice["publishTime"],
             "updateTime": notice["publishTime"], "picId": index + 1, "position": "2",
             "clickHref": "/sisp/gov/notice/getGovernmentDetail?id=" + notice["id"],
             "carouselPicUrl": "", "newsId": notice["id"]} for index, notice in enumerate(rows)], "查询成功"


# ---------------------------------------------------------------- cards

def card_of(person):
    if not person.get("card"):
        raise Failure("未查询到社会保障卡信息")
    return person["card"]


def card_message(person):
    card = person.get("card") or {}
    place = outlet(card.get("outletId"))
    sfzh = person["sfzh"]
    return {"AAB001": person["dwbh"], "AAB004": person["company"], "AAB301": sfzh[:6], "AAC002": sfzh,
            "AAC003": person["name"], "AAC004": person["sex"], "AAC005": person["nation"], "AAC006": sfzh[6:14],
            "AAC008": person["personStatus"], "AAC009": "1", "AAC010": "CHN", "AAE005": person["phone"],
            "AAE006": person["address"], "AAE007": person["email"], "AAE008": card.get("bank", ""),
            "AAZ500": card.get("cardNo", ""), "BATCHNO": card.get("APPLYTIME", "")[:10].replace("-", ""),
            "EMAIL": person["email"], "GJ": "CHN", "GRBH": person["grbh"], "MOBILE": person["phone"],
            "JHRXM": "", "JHRZH": "", "JHRZJLX": "", "ZJLX": "1", "ZJYXQ": person.get("certValidity", ""), "PHOTO": person["pic"],
            "bankServiceInfo": "%s %s" % (card.get("bank", ""), place.get("name", "")), "ccid": card.get("cardNo", ""),
            "netName": place.get("name", ""), "netAdress": place.get("address", ""), "telephone": place.get("telephone", ""),
            "latitude": str(place.get("latitude", "")), "longitude": str(place.get("longitude", "")),
            "cardStatus": card.get("status", "")}


@route("/sisp/iface/card/cardGetMessage")
def card_get_message(request):
    person = person_of(request)
    card_of(person)
    return card_message(person), "查询成功"


@route("/sisp/iface/card/getCardProgress")
def card_progress(request):
    person = person_of(request)
    card = card_of(person)
    reply = card_message(person)
    for key in ("APPLYTIME", "BANKTIME0", "BANKFINISHTIME0", "INSURETIME", "INSUREFINISHTIME", "PROVINCETIME", "CITYTIME", "REMARKS"):
        reply[key] = card.get(key, "")
    reply["solveWay"] = card.get("solveWay", "")
    return reply, "查询成功"


def change_card(request, expected, new_status, done, wrong):
    person = person_of(request)
    card = card_of(person)
    with STORE.lock:
        if card["status"] != expected:
            raise Failure(wrong[card["status"]] if card["status"] in wrong else "当前卡状态不能办理该业务")
        card["status"] = new_status
        person["messages"].append({"messageId": STORE.next_id(""), "messageTitle": done,
                                   "messageContent": "您的社会保障卡（%s）%s。" % (card["cardNo"], done),
                                   "pushTime": now(), "messageStatus": "0"})
    STORE.changed()
    return None, done


@route("/sisp/iface/card/setLoss")
def report_loss(request):
    return change_card(request, "active", "lost", "挂失成功", {"lost": "该卡已挂失，无需重复挂失", "inactive": "该卡尚未激活"})


@route("/sisp/iface/card/setHanging")
def release_loss(request):
    return change_card(request, "lost", "active", "解挂成功", {"active": "该卡未挂失，无需解挂", "inactive": "该卡尚未激活"})


@route("/sisp/iface/card/setStart")
def activate_card(request):
    return change_card(request, "inactive", "active", "激活成功", {"active": "该卡已激活", "lost": "该卡已挂失，请先解挂", "applying": "该卡正在制作中"})


@route("/applycard-service/card/canApply")
def can_apply(request):
    sfzh = person_id(request)
    if not valid_sfzh(sfzh):
        raise Failure("身份证号码不正确")
    person = find_person(sfzh)
    name = person_name(request)
    if person is not None:
        if name and name != person["name"]:
            raise Failure("姓名与身份证号码不匹配")
        if person.get("card") and person["card"]["status"] != "lost":
            raise Failure("您已有社会保障卡（%s），不能重复申领" % person["card"]["cardNo"])
    return None, "可以申领"


@route("/applycard-service/card/applyCard", "/sisp/iface/cssp/applyCard")
def apply_card(request):
    can_apply(request)
    person = person_of(request)
    network = field(request, "serviceNetwork", "netCode", default="")
    place = outlet(network) or next((item for item in STORE.data["outlets"] if item["areaCode"] == field(request, "county")), STORE.data["outlets"][0])
    bank = next((item["name"] for item in STORE.data["banks"] if item["orgCode"] in (field(request, "serviceBank"), place["orgCode"])), "")
    with STORE.lock:
        person["card"] = {"cardNo": "J%s" % STORE.next_id(""), "status": "applying", "bank": bank, "outletId": place["id"],
                          "issuer": "", "APPLYTIME": now(), "BANKTIME0": "", "BANKFINISHTIME0": "", "INSURETIME": "",
                          "INSUREFINISHTIME": "", "PROVINCETIME": "", "CITYTIME": "", "REMARKS": "", "solveWay": ""}
        for key in ("mobile", "address"):
            if request.get(key):
                person["phone" if key == "mobile" else key] = request[key]
    STORE.changed()
    return {"xm": person["name"], "sfzh": person["sfzh"], "tsbAddress": place["address"]}, "申领成功"


@route("/applycard-service/card/checkCertValidity")
def check_cert_validity(request):
    if not valid_sfzh(person_id(request)) or not person_name(request):
        raise Failure("证件信息不正确")
    # The validity sent ("2015.05.05-2025.05.05", "20250505" or "2025-05-05"), else the one on record; its end counts.
    validity = field(request, "certValidity") or (find_person(person_id(request)) or {}).get("certValidity", "")
    validity = month_of(re.split(r"-(?=\d{4})", validity)[-1])
    if validity and validity < time.strftime("%Y%m"):
        raise Failure("身份证已过有效期")
    return None, "证件有效"


@route("/sisp/iface/cssp/mailApply", "/sisp/iface/cssp/getMailStatusInfo")
def mail_status(request):
    person = find_person(person_id(request))
    if person is None:
        raise Failure("未查询到该人员信息", "IFAC-EERR-301")
    mail = person.get("mail")
    if not mail:
        raise Failure("尚未申请社保卡邮寄", "203")
    return mail, "已于%s申请邮寄，联系电话%s" % (mail["applyTime"], mail["phone"])


@route("/sisp/iface/cssp/insertMailInfo")
def insert_mail(request):
    person = person_of(request)
    card_of(person)
    if person.get("mail"):
        raise Failure("已申请邮寄，请勿重复申请")
    person["mail"] = {key: request.get(key, "") for key in ("phone", "isSelfTake", "agentName", "agentSfzh", "agentPhone")}
    person["mail"].update(applyTime=now(), mailStatus="1", sfzh=person["sfzh"], xm=person["name"])
    STORE.changed()
    return person["mail"], "邮寄申请成功"


# ---------------------------------------------------------------- banks, outlets, districts, dictionaries

@route("/sisp/iface/comm/getAllServiceBlank")
def service_banks(request):
    return [dict(bank) for bank in STORE.data["banks"]], "查询成功"


@route("/sisp/iface/cssp/getBank")
def service_banks_tree(request):
    return [{"bankCode": bank["orgCode"], "bankName": bank["name"], "parentCode": "", "regionalCode": "2202",
             "childBanks": [{"bankCode": item["id"], "bankName": item["name"], "parentCode": bank["orgCode"],
                             "regionalCode": item["areaCode"], "childBanks": []}
                            for item in STORE.data["outlets"] if item["orgCode"] == bank["orgCode"]]}
            for bank in STORE.data["banks"]], "查询成功"


@route("/sisp/iface/comm/getDistinceByParentCode")
def districts(request):
    parent = str(field(request, "areaCode", "parentCode", default="2202"))
    return [{"areaCode": item["code"], "areaName": item["name"]} for item in STORE.data["districts"] if item["parent"] == parent], "查询成功"


@route("/applycard-service/common/findDistrict")
def find_district(request):
    parent = str(field(request, "parentId", "parentCode", default="2202"))
    return [{"code": item["code"], "name": item["name"]} for item in STORE.data["districts"] if item["parent"] == parent], "查询成功"


def distance_km(latitude1, longitude1, latitude2, longitude2):
    to_radians = math.radians
    a = (math.sin(to_radians(latitude2 - latitude1) / 2) ** 2 + math.cos(to_radians(latitude1)) * math.cos(to_radians(latitude2))
         * math.sin(to_radians(longitude2 - longitude1) / 2) ** 2)
    return 6371.0 * 2 * math.asin(math.sqrt(a))


@route("/sisp/iface/comm/getBranch")
def branches(request):
    org, area, service = field(request, "orgCode"), field(request, "areaCode"), field(request, "servicesCode")
    latitude, longitude = number(request.get("latitude")), number(request.get("longitude"))
    rows = []
    for item in STORE.data["outlets"]:
        if (org and item["orgCode"] != org) or (area and item["areaCode"] != area) or (service and item["services"] != service):
            continue
        row = {key: item[key] for key in ("id", "name", "address", "latitude", "longitude", "telephone", "traffic")}
        located = latitude != 0.0 or longitude != 0.0
        row["distance"] = "%.1f" % distance_km(latitude, longitude, item["latitude"], item["longitude"]) if located else ""
        rows.append(row)
    rows.sort(key=lambda row: number(row["distance"]))
    return page(rows, request), "查询成功"


@route("/applycard-service/common/findByAllDictionary", "/sisp/iface/comm/getAllDictionary",
       "/sisp/iface/cssp/getDicList", "/sisp/iface/cssp/getComboboxInfo")
def dictionaries(request):
    group = field(request, "groupid", "groupId", "dicType", "comboBoxCode")
    if group not in STORE.data["dictionaries"]:
        raise Failure("字典组不存在")
    return dictionary(group, field(request, "area", "areaCode", "regionCode")), "查询成功"


# ---------------------------------------------------------------- insurance queries

def records(person, kind, xz, request):
    month_key = "ssq" if kind == "payments" else "date"
    rows = [item for item in person.get(kind, []) if item["xz"] == xz and in_months(month_of(item.get(month_key, item.get("handled"))), request)]
    return sorted(rows, key=lambda item: item.get(month_key, item.get("handled", "")), reverse=True)


def payment_row(person, item):
    return dict(item, jnze=money(number(item["dwjn"]) + number(item["grjn"])), kx=INSURANCE_NAMES[item["xz"]],
                xz=INSURANCE_NAMES[item["xz"]])


PAYMENT_PATHS = {"/sisp/iface/rest/getMIPaymentRecord": "medical", "/sisp/iface/rest/getEIIPaymentRecord": "injury",
                 "/sisp/iface/rest/getBIPaymentRecord": "birth"}
BASIC_PATHS = {"/sisp/iface/rest/getEIIPaymentBasicInfo": "injury", "/sisp/iface/rest/getBIPaymentBasicInfo": "birth"}


def payment_records(request, path):
    person = person_of(request)
    return page([payment_row(person, item) for item in records(person, "payments", PAYMENT_PATHS[path], request)], request), "查询成功"


def payment_totals(request, path):
    person = person_of(request)
    rows = records(person, "payments", BASIC_PATHS[path], {})
    company, own = sum(number(item["dwjn"]) for item in rows), sum(number(item["grjn"]) for item in rows)
    return {"dwjnhj": money(company), "grjnhj": money(own), "jnze": money(company + own)}, "查询成功"


def settlement_row(person, item):
    """One settlement in the field names of every settlement entity (medical, injury, birth)."""
    return {"xm": person["name"], "grbh": person["grbh"], "personalCode": person["grbh"], "rylb": person["personStatus"],
            "jsrq": item["date"], "jsDate": item["date"], "settlementDate": item["date"], "ssq": month_of(item["date"]),
            "fwjgmc": item["org"], "ddjgmc": item["org"], "orgName": item["org"], "orgCode": item["orgCode"],
            "yllb": item["type"], "medicalType": item["type"], "fyze": item["total"], "ylfze": item["total"],
            "totalCost": item["total"], "zhzf": item["account"], "accountPay": item["account"], "xjzf": item["cash"],
            "xxzf": item["cash"], "cashPay": item["cash"], "tczf": item["fund"], "overAllPay": item["fund"],
            "gstczf": item["fund"], "sytczf": item["fund"], "djh": item["doc"], "documentNo": item["doc"],
            "hospitalizationNo": item["inpatientNo"], "gwybz": "0.00", "civilServiceAllowance": "0.00", "bjdxzf": "0.00",
            "healthPay": "0.00", "lxtczf": "0.00", "retirementOverAllPay": "0.00", "ddyljgfd": "0.00",
            "hospitalPay": "0.00", "debxzf": "0.00", "bigInsurancePay": "0.00"}


SETTLEMENT_PATHS = {"/sisp/iface/rest/getMADetail": "medical", "/sisp/iface/rest/findExpendReimbursementList": "medical",
                    "/sisp/iface/rest/getEIISettlementInfo": "injury", "/sisp/iface/rest/getInjuryCureReimbursementInfo": "injury",
                    "/sisp/iface/rest/getBISettlementInfo": "birth"}


def settlements(request, path):
    person = person_of(request)
    rows = records(person, "settlements", SETTLEMENT_PATHS[path], request)
    if path == "/sisp/iface/rest/findExpendReimbursementList":
        rows = [item for item in rows if number(item["fund"]) > 0]
    return page([settlement_row(person, item) for item in rows], request), "查询成功"


BENEFIT_PATHS = {"/sisp/iface/rest/getAccidentsRecord": "injury", "/sisp/iface/rest/getBITreatmentInfo": "birth",
                 "/sisp/iface/rest/getGrowthSubsidy": "growth"}


def benefits(request, path):
    person = person_of(request)
    rows = [item for item in person.get("benefits", []) if item["xz"] == BENEFIT_PATHS[path] and in_months(item["period"], request)]
    rows = [{"grbh": person["grbh"], "dwbh": person["dwbh"], "jsq": item["period"], "gsfssj": item["event"],
             "syfssj": item["event"], "syfsDate": item["event"], "dylb": item["kind"], "sydylb": item["kind"],
             "gsdyje": item["amount"], "dyje": item["amount"], "shje": item["amount"], "kcje": "0.00",
             "ksny": item["start"], "zzny": item["end"], "jbrq": item["handled"], "jbDate": item["handled"],
             "zfzt": item["status"], "dyzfzt": item["status"]} for item in rows]
    return page(sorted(rows, key=lambda row: row["jsq"], reverse=True), request), "查询成功"


for _path in PAYMENT_PATHS:
    ROUTES[_path] = lambda request, path=_path: payment_records(request, path)
for _path in BASIC_PATHS:
    ROUTES[_path] = lambda request, path=_path: payment_totals(request, path)
for _path in SETTLEMENT_PATHS:
    ROUTES[_path] = lambda request, path=_path: settlements(request, path)
for _path in BENEFIT_PATHS:
    ROUTES[_path] = lambda request, path=_path: benefits(request, path)


@route("/sisp/iface/rest/getPersonalIndustrialInjury")
def injury_affirmations(request):
    person = person_of(request)
    rows = [dict(item, personalCode=person["grbh"]) for item in person.get("injuries", []) if in_months(month_of(item["injuryStartTime"]), request)]
    return page(rows, request), "查询成功", {"total": str(len(rows))}


@route("/sisp/iface/rest/getMABasicInfo", "/sisp/iface/rest/getBalanceOfMIAccount")
def medical_balance(request):
    person = person_of(request)
    return {"grybzhye": person["medical"]["balance"], "xm": person["name"], "sfzh": person["sfzh"]}, "查询成功"


@route("/sisp/iface/rest/getBasicInsuredInfo")
def insured_info(request):
    person = person_of(request)
    card = person.get("card") or {}
    return {"xm": person["name"], "sex": dictionary_name("sex", person["sex"]), "nation": dictionary_name("nation", person["nation"]),
            "sfzh": person["sfzh"], "personStatus": person["personStatus"], "sbkh": card.get("cardNo", ""),
            "companyName": person["company"], "workDate": person["workDate"]}, "查询成功"


def months_between(start, end):
    return (int(end[:4]) - int(start[:4])) * 12 + int(end[4:6]) - int(start[4:6]) + 1


@route("/sisp/iface/rest/getPersonalInsuredCertificate")
def insured_certificate(request):
    person = person_of(request)
    if not person["insured"]:
        return page([], request), "暂无参保信息"
    row = {"name": person["name"], "gender": dictionary_name("sex", person["sex"]), "idNumber": person["sfzh"],
           "birthDate": birth_date(person["sfzh"]), "companyName": person["company"], "personnelStatus": person["personStatus"],
           "insuredStatus": "参保缴费" if any(period[2] == "1" for period in person["insured"].values()) else "暂停缴费",
           "medicalInsuranceNo": person["grbh"], "medicalInsuranceType": person["medical"]["type"], "printTime": now()}
    for kind, (start, end, paying) in person["insured"].items():
        row.update({"insuredTimeOf" + kind: start, "paymentStartTimeOf" + kind: start, "paymentEndTimeOf" + kind: end,
                    "paymentMonthOf" + kind: str(months_between(start, end)), "treatmentFlagOf" + kind: "正常" if paying == "1" else "暂停"})
    return page([row], request), "查询成功"


@route("/sisp/iface/rest/getThirdClassDesignatedHospitalInfo")
def top_hospitals(request):
    return page([dict(item) for item in STORE.data["hospitals"] if item["jgdj"] == "三级甲等"], request), "查询成功"


@route("/sisp/iface/rest/getDesignatedHospitalInfo")
def designated_hospitals(request):
    name = field(request, "jgmc", default="")
    return page([dict(item) for item in STORE.data["hospitals"] if name in item["jgmc"]], request), "查询成功"


@route("/sisp/iface/rest/getDrugCatalogInfo")
def drugs(request):
    name, code = str(field(request, "zwmc", default="")), str(field(request, "ypbm", default=""))
    rows = [dict(item) for item in STORE.data["drugs"]
            if (name in item["zwmc"] or name.upper() in item["pym"]) and item["ypbm"].startswith(code)]
    return page(rows, request), "查询成功"


# ---------------------------------------------------------------- electronic card and pension pages

RECORD_PAGES = {"6": ("养老保险缴费明细", ["pension"]), "7": ("养老保险个人账户", ["pension"]),
                "8": ("社会保险缴费明细", ["pension", "medical", "injury", "birth"])}


def passed_check(person, request):
    """Whether the request's busiSeq is one that the card SDK's password check gave the person."""
    return field(request, "busiSeq") in STORE.busi_seqs.get(person["sfzh"], ())


@route("/sisp/iface/elecard/getEleCardInfo")
def record_page_list(request, host=""):
    person = person_of(request)
    if not passed_check(person, request):
        raise Failure("业务流水号无效，请重新验证密码")
    numbers = str(field(request, "value", "num", "type", "apiName", default="6,7,8")).split(",")
    return [{"num": item, "url": "http://%s/sisp/page/records?num=%s&sfzh=%s" % (host, item, quote(person["sfzh"]))}
            for item in numbers if item in RECORD_PAGES], "查询成功"


@route("/sisp/iface/rest/getUserCBInfoForApp", "/sisp/iface/rest/getIncureTypeList")
def insured_types(request, host=""):
    """The person's insurances (kind and state), each with the page of its payments."""
    person = person_of(request)
    names = {"RMI": "养老保险", "MI": "医疗保险", "EII": "工伤保险", "BMI": "生育保险", "LMI": "失业保险"}
    number_of = {"RMI": "6"}
    rows = [{"cbxz": names[kind], "cbzt": "参保缴费" if period[2] == "1" else "暂停缴费", "title": names[kind],
             "url": "http://%s/sisp/page/records?num=%s&sfzh=%s" % (host, number_of.get(kind, "8"), quote(person["sfzh"]))}
            for kind, period in sorted(person["insured"].items())]
    return page(rows, request), "查询成功"


def record_page(request):
    """The HTML page getEleCardInfo points at: the person's payments of the page's insurances."""
    person = find_person(request.get("sfzh"))
    title, kinds = RECORD_PAGES.get(str(request.get("num")), ("", []))
    if person is None or not kinds:
        raise Failure("页面不存在", "404")
    rows = [payment_row(person, item) for kind in kinds for item in records(person, "payments", kind, {})]
    cells = "".join("<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>"
                    % (row["ssq"], row["xz"], row["jfjs"], row["dwjn"], row["grjn"], row["jnze"]) for row in rows)
    total = money(sum(number(row["jnze"]) for row in rows))
    return ("<html><head><meta charset='utf-8'><title>%s</title></head><body><h3>%s</h3><p>%s %s 合计 %s</p>"
            "<table border='1'><tr><th>所属期</th><th>险种</th><th>缴费基数</th><th>单位缴纳</th><th>个人缴纳</th><th>合计</th></tr>"
            "%s</table></body></html>" % (title, title, person["name"], person["sfzh"], total, cells))


@route("/sisp/iface/elecard/getEleCardInfoByQRCode")
def qr_code_info(request):
    person = person_of(request)
    busy = passed_check(person, request)
    return {"code": "0" if busy else "1", "msg": "扫码成功" if busy else "业务流水号无效",
            "data": {"busSeqFlag": "1" if busy else "0", "busiSeq": field(request, "busiSeq", default=""),
                     "xm": person["name"], "sfzh": person["sfzh"]}}, "查询成功"


@route("/essc/sign")
def essc_sign(request):
    """The card SDK's signing (stubs/com/pingan/ai/request/biap): for the person, the query of the
    SDK page's URL, with the sign number the card platform gives the person's card and a new busiSeq
    that a password check on that page hands back; reply {"result": query}."""
    person = person_of(request)
    sign_no = "ESSC" + md5(person["sfzh"])[:12].upper()
    busi_seq = STORE.next_id("BS")
    STORE.busi_seqs.setdefault(person["sfzh"], set()).add(busi_seq)
    today = time.strftime("%Y-%m-%d")
    query = {"aac002": person["sfzh"], "aac003": person["name"], "signNo": sign_no, "signSeq": "SEQ" + sign_no[4:],
             "signLevel": "1", "signDate": today, "validDate": str(int(today[:4]) + 10) + today[4:], "busiSeq": busi_seq}
    return None, "签名成功", {"result": "&".join("%s=%s" % (key, quote(value)) for key, value in query.items())}


def essc_person(request):
    person = find_person(person_id(request) or field(request, "esscNo"))
    if person is None:
        raise Failure("未查询到电子社保卡用户")
    return person


@route("/sisp/iface/elecard/saveESSCUserInfo")
def save_essc(request):
    person = essc_person(request)
    person["essc"] = {key: str(value) for key, value in request.items() if key not in ("channelcode", "deviceid", "tokenid")}
    person["essc"].setdefault("bindStatus", "1")
    STORE.changed()
    return person["essc"], "保存成功"


@route("/sisp/iface/elecard/relieveUserInfo")
def relieve_essc(request):
    person = essc_person(request)
    if not person.get("essc"):
        raise Failure("未签发电子社保卡")
    person["essc"]["bindStatus"] = str(field(request, "bindStatus", default="2"))
    STORE.changed()
    return person["essc"], "解除绑定成功"


@route("/sisp/iface/elecard/getEleCardUserInfo")
def essc_info(request):
    person = essc_person(request)
    if person.get("essc", {}).get("bindStatus", "2") == "2":
        raise Failure("未签发电子社保卡")
    return dict(person["essc"], xm=person["name"], sfzh=person["sfzh"]), "查询成功"


@route("/Integration_jl/common/getWeather")
def weather(request):
    city, spelled = field(request, "city", default=""), field(request, "citypy", default="")
    found = next((item for item in STORE.data["weather"] if city == item["cityname"] or spelled == item["citypy"]), None)
    if found is None:
        raise Failure("暂无该城市天气")
    return dict(found, date=time.strftime("%Y-%m-%d")), "查询成功"


# ---------------------------------------------------------------- pictures, certification and faces

@route("/applycard-service/common/uploadPicture", "/sisp/iface/cssp/uploadPicInfo")
def upload_picture(request):
    picture = field(request, "picBase64", "base64String")
    if not picture:
        raise Failure("图片不能为空")
    picture_id = STORE.next_id("")  # a number: the app reads picIds with toLong()
    STORE.pictures[picture_id] = {"picBase64": picture, "picType": field(request, "picType", default=""),
                                  "sfzh": person_id(request), "name": person_name(request)}
    return {"picId": picture_id, "picBase64": picture}, "上传成功"


@route("/sisp/iface/comm/getPicture")
def get_picture(request):
    picture = STORE.pictures.get(field(request, "picId", "picName"))
    if picture is None:
        raise Failure("图片不存在")
    return {"picId": field(request, "picId", "picName"), "picBase64": picture["picBase64"]}, "查询成功"


@route("/applycard-service/card/ocrIdCard")
def ocr_id_card(request):
    picture = STORE.pictures.get(field(request, "picId"))
    if picture is None:
        raise Failure("图片不存在")
    sfzh = picture["sfzh"] or ""
    person = find_person(sfzh) or {}
    if not valid_sfzh(sfzh):
        raise Failure("未能识别身份证信息")
    return {"idno": sfzh, "name": person.get("name", picture["name"] or ""), "gender": "男" if int(sfzh[16]) % 2 else "女",
            "nation": dictionary_name("nation", person.get("nation", "01")).rstrip("族"), "birthdate": birth_date(sfzh),
            "address": person.get("address", ""), "issuedby": "吉林市公安局%s分局" % next(
                (item["name"] for item in STORE.data["districts"] if item["code"] == sfzh[:6]), ""),
            "validthru": person.get("certValidity", "").replace(".", "")}, "识别成功"


@route("/applycard-service/card/photoProcess")
def photo_process(request):
    picture = STORE.pictures.get(field(request, "picId"))
    if picture is None:
        raise Failure("图片不存在")
    person = find_person(person_id(request) or picture["sfzh"])
    if person is not None:
        person["pic"] = picture["picBase64"]
        STORE.changed()
    return None, "照片处理成功"


@route("/sisp/iface/account/appAccountCert")
def account_certification(request):
    person = account_of(request)
    passed = str(field(request, "isApp", default="0")) == "1"
    person["isApp"] = "1" if passed else person["isApp"]
    STORE.changed()
    picture = STORE.pictures.get(field(request, "appComparePicId"), {})
    return {"picId": field(request, "appComparePicId", default=""), "picBase64": picture.get("picBase64", person["pic"])}, \
        "实名认证成功" if passed else "实名认证未通过"


def face_score(person, request):
    """Matching photos (the picture sent equals the stored one) score high, others just pass."""
    picture = STORE.pictures.get(field(request, "picId", "verifyId"), {}).get("picBase64") or field(request, "verifyData", "picBase64")
    return "98" if picture and picture == person["pic"] else "85"


@route("/sisp/iface/comm/comparePhoto")
def compare_photo(request):
    person = person_of(request)
    reply = account(person)
    reply.update(score=face_score(person, request), verifyId=STORE.next_id("V"), verifyTime=now(), accountPwd="")
    return reply, "比对完成"


@route("/sisp/iface/face/faceVerification", "/sisp/iface/treatment/insertVerifyResult")
def face_verification(request):
    person = person_of(request)
    verification = {"verifyId": field(request, "verifyId", default=STORE.next_id("V")), "verifyTime": now(),
                    "score": face_score(person, request), "threshold": "80", "operationId": STORE.next_id("OP")}
    person.setdefault("verifications", []).append(verification)
    return verification, "认证完成"


@route("/sisp/iface/face/faceCollection", "/sisp/iface/face/uploadLiveDetectResult", "/sisp/iface/treatment/saveVerifyResult")
def save_face_result(request):
    person = person_of(request)
    kept = {key: request.get(key) for key in ("verifyId", "verifyResult", "verifyTime", "verifyBus", "verifyType", "failReason", "colType", "colTime")}
    person.setdefault("verifications", []).append(dict(kept, savedAt=now()))
    return None, "保存成功"


@route("/sisp/iface/treatment/getCollection")
def collections(request):
    rows = [{"collectTime": row["colTime"], "type": row["colType"]}
            for row in person_of(request).get("verifications", []) if row.get("colType")]
    return page(rows, request), "查询成功"


# ---------------------------------------------------------------- HTTP

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self, status, body, content_type="application/json; charset=utf-8"):
        payload = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def handle_request(self):
        parts = urlsplit(self.path)
        path = re.sub(r"/+", "/", "/" + parts.path).rstrip("/")
        request = dict(parse_qsl(parts.query))
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            text = self.rfile.read(length).decode("utf-8", "replace")
            try:
                body = json.loads(text or "{}")
            except ValueError:
                body = dict(parse_qsl(text))
            if isinstance(body, dict):
                request.update(body)
        try:
            if path == "/sisp/page/records":
                return self.answer(200, record_page(request), "text/html; charset=utf-8")
            handler = ROUTES.get(path)
            if handler is None:
                return self.answer(404, json.dumps({"statusCode": "404", "message": "接口不存在: " + path, "data": None}, ensure_ascii=False))
            with STORE.lock:
                if handler in (record_page_list, insured_types):
                    result = handler(request, self.headers.get("Host", "127.0.0.1"))
                else:
                    result = handler(request)
                reply = {"statusCode": OK, "message": result[1], "data": copy.deepcopy(result[0])}
                reply.update(result[2] if len(result) > 2 else {})
        except Failure as failure:
            reply = {"statusCode": failure.code, "message": failure.message, "data": failure.data}
        self.answer(200, json.dumps(reply, ensure_ascii=False))

    do_GET = do_POST = handle_request


def main():
    global STORE
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend.")
    parser.add_argument("--port", type=int, default=8086)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    parser.add_argument("--persist", action="store_true", help="write changes back to the data file")
    options = parser.parse_args()
    STORE = Store(options.data, options.persist)
    server = ThreadingHTTPServer(("127.0.0.1", options.port), Handler)
    print("backend ready on http://127.0.0.1:%d" % server.server_address[1], flush=True)  # the only stdout line; logs go to stderr
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
